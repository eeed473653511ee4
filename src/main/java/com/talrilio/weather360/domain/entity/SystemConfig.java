/*
 * Carries the default language string, which is set once in the constructor and read back
 * unchanged; there is no setter.
 */
package com.talrilio.weather360.domain.entity;

public class SystemConfig {

    private String defaultLanguage;

    public SystemConfig(String defaultLanguage) {

        this.defaultLanguage = defaultLanguage;
    }

    public String getDefaultLanguage() {
        return defaultLanguage;
    }
}
