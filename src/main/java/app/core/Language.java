/*
 * Enumerates three languages, each carrying a display name and two code strings, with HU chosen as
 * the default through the nested Companion holder that getDefault delegates to.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum Language {
    HU("Magyar", "", ""),
    EN("English", "", ""),
    DE("Deutsch", "", "");

    public final static Companion Companion = new Companion(null);

    public final String languageName;
    public final String langCode;
    public final String countryCode;

    Language(String languageName, String langCode, String countryCode) {
        this.languageName = languageName;
        this.langCode = langCode;
        this.countryCode = countryCode;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getLangCode() {
        return this.langCode;
    }

    public final String getLangName() {
        return this.languageName;
    }

    public static final Language getDefault() {
        return Companion.getDefaultLanguage();
    }

    /**
     * Builds a fresh array on each call in HU, EN, DE order, so callers can change it without
     * affecting anyone else.
     */
    public static final Language[] allLanguages() {
        return new Language[]{HU, EN, DE};
    }

    final public static class Companion {
        public Companion() {
        }

        public final Language getDefaultLanguage() {
            return Language.HU;
        }

        /**
         * The marker is ignored; this simply delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
