/*
 * Shared singleton that hands every caller the same ADServiceImpl, which is built once when the
 * router instance is created.
 */
package com.elvoria.router;

import com.elvoria.framework.ADServiceImpl;
import com.elvoria.router.service.ADService;

/**
 * Hands out the SDK's services.
 */
public class JCRouter {

    private static class InnerSingletonHolder {
        private static final JCRouter instance = new JCRouter();
    }

    public static JCRouter getInstance() {
        return InnerSingletonHolder.instance;
    }

    private final ADService mADService = new ADServiceImpl();

    public ADService getADService() {
        return mADService;
    }
}
