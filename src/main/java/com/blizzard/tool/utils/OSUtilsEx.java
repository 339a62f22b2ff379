package com.blizzard.tool.utils;

/** Which vendor ROM the device runs and its major version, from the ROM's system property. */
public final class OSUtilsEx {

    private OSUtilsEx() {
    }

    public enum ROM {
        MIUI("ro.miui.ui.version.name"),
        EMUI("ro.build.version.emui"),
        ColorOS("ro.build.version.opporom"),
        FuntouchOS("ro.vivo.os.version"),
        Other(null);

        private final String property;
        private int baseVersion = -1;

        ROM(String property) {
            this.property = property;
        }

        /** The ROM's major version, -1 when unknown. */
        public int getBaseVersion() {
            return baseVersion;
        }
    }

    public static ROM getRom() {
        for (ROM rom : ROM.values()) {
            String value = rom.property == null ? "" : getProperty(rom.property);
            if (!value.isEmpty()) {
                String digits = value.replaceAll("^\\D*(\\d+).*$", "$1");
                rom.baseVersion = digits.matches("\\d+") ? Integer.parseInt(digits) : -1;
                return rom;
            }
        }
        return ROM.Other;
    }

    private static String getProperty(String key) {
        try {
            Class<?> props = Class.forName("android.os.SystemProperties");
            return (String) props.getMethod("get", String.class, String.class).invoke(props, key, "");
        } catch (Throwable e) {
            return "";
        }
    }
}
