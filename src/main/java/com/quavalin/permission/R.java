package com.quavalin.permission;

public final class R {
    private R() {
    }

    public static final class string {

        public static final int permission_open_error = 2131821911;

        private string() {
        }
    }
}
