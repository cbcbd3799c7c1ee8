package com.elvoria.router;

public final class R {
    private R() {
        // 私有的
    }

    public static final class string {
        private string() {
            // 私有的
        }
        public static final int app_name = 2131689501;
    }
}
