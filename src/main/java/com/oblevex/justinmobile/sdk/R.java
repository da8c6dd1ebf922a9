package com.oblevex.justinmobile.sdk;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int ic_launcher_api = 2131231146;

        private drawable() {
        }
    }

    public static final class string {
        public static final int aiddescription = 2131886198;
        public static final int servicedesc = 2131887756;

        private string() {
        }
    }
}
