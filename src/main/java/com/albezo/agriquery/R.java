package com.albezo.agriquery;

/**
 * 【功能简介】资源索引类：集中管理应用内资源 ID（color/drawable/mipmap/string/style/xml）
 */
public final class R {
    private R() {}

    /**
     * 【功能简介】颜色资源索引
     */
    public static final class color {
        /** 【功能简介】语义绿色 */
        public static int sem_green = 2130903046;

        /** 【功能简介】语义橙色 */
        public static int sem_orange = 2130903047;

        /** 【功能简介】语义红色 */
        public static int sem_red = 2130903048;

        private color() {}
    }

    /**
     * 【功能简介】图片资源索引
     */
    public static final class drawable {
        /** 【功能简介】通知图标 */
        public static int ic_notify = 2131034119;

        private drawable() {}
    }

    /**
     * 【功能简介】启动器图标索引
     */
    public static final class mipmap {
        public static int ic_launcher = 2131296256;

        public static int ic_launcher_round = 2131296257;

        private mipmap() {}
    }

    /**
     * 【功能简介】字符串资源索引
     */
    public static final class string {
        /** 【功能简介】应用名称 */
        public static int app_name = 2131361793;

        private string() {}
    }

    /**
     * 【功能简介】样式资源索引
     */
    public static final class style {
        /** 【功能简介】应用主题 */
        public static int Theme_Agri = 2131427336;

        private style() {}
    }

    /**
     * 【功能简介】XML 资源索引
     */
    public static final class xml {
        /** 【功能简介】文件路径配置 */
        public static int file_paths = 2131558400;

        private xml() {}
    }
}
