/*
 * Receives the outcome of ad initialisation: success, or failure with code and message.
 */
package com.elvoria.gameadapter.listener;

public interface JCInitListener {
    void initSuccess();

    void initFailure(String code, String msg);
}
