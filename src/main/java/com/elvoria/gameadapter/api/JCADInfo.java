package com.elvoria.gameadapter.api;

/**
 * An ad's info, as TrackService reports it.
 */
public class JCADInfo {
}
