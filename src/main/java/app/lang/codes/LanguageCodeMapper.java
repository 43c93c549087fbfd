/*
 * Translates a language label into a short language code and, for many labels, a region-qualified
 * locale tag, both held in public fields of one object. Two parallel switch methods each fill
 * their own three fields. mapLanguageName writes languageCode, localeTag and speechError, and
 * mapAlternateLanguageName writes languageCodeAlt, localeTagAlt and speechErrorAlt. The methods
 * share no fields, so they can be called in either order and any number of times. Each call
 * overwrites only what its matching case assigns, so the fields can mix values from the latest
 * call with values from earlier ones. Nothing is returned, and callers read the results straight
 * from the fields.
 */
package app.lang.codes;

/**
 * Holds two independent selections, a primary and an alternate, as six public mutable fields with
 * no accessors and no synchronization. Any caller can read or overwrite them directly, and
 * concurrent calls on one instance can interleave their writes. A new instance starts with all six
 * fields null. languageCode and languageCodeAlt are null through default initialization even
 * though they have no explicit initializer.
 */
public class LanguageCodeMapper {
    /**
     * Short code for the primary selection. Every case of mapLanguageName assigns it, so once any
     * known label has been passed these methods never make it null again. Most values have two
     * letters, but some have three (ceb, haw, hmn), one carries a region (zh-TW) and one is the
     * word auto.
     */
    public String languageCode;
    /**
     * Alternate counterpart of languageCode, written only by mapAlternateLanguageName. It can
     * never hold auto, because that method has no Auto Detect case.
     */
    public String languageCodeAlt;
    /**
     * Region-qualified tag for the primary selection, which stays null until a label whose case
     * assigns it is passed. Example: a new object given Latin ends with languageCode la and
     * localeTag still null, while English then Latin leaves localeTag at en-US beside la.
     */
    public String localeTag = null;
    /**
     * Alternate counterpart of localeTag, with the same stale-value behavior. Welsh after Thai
     * leaves it at th-TH beside languageCodeAlt cy.
     */
    public String localeTagAlt = null;
    /**
     * Starts null, and the alternate method only ever writes an empty string into it. After the
     * first flagged label it stays empty as far as this class goes, because a later unflagged
     * label such as English does not clear it. Null versus empty is the only distinction it
     * carries.
     */
    public String speechErrorAlt = null;
    /**
     * Same null-then-empty behavior as speechErrorAlt, driven by mapLanguageName. Example: Hebrew
     * then French leaves speechError empty even though French never sets it, so this field alone
     * cannot show whether the current selection was flagged.
     */
    public String speechError = null;


    /**
     * Sets languageCode, and for some names localeTag and speechError, from a display name. The
     * label must match exactly, including case, spaces and parentheses. A name with no case hits
     * default and changes nothing. Fields a case does not assign keep their earlier values.
     */
    public void mapLanguageName(String selectedLanguage) {
        // A null argument throws NullPointerException here, before any field is written, because
        // switching on a String calls hashCode on it. An empty string is simply unmatched and
        // changes nothing.
        switch (selectedLanguage) {
            case "English":
                // Example trace: English on a new object sets languageCode to en and localeTag to
                // en-US and leaves speechError null. A following Amharic call then sets am, am-ET
                // and an empty speechError.
                languageCode = "en";
                localeTag = "en-US";
                break;
            case "Chinese (Simplified)":
                languageCode = "zh";
                // Simplified Chinese gets a bare zh as its localeTag with no region part, unlike
                // most cases, which pair the code with a country, as in en-US.
                localeTag = "zh";
                break;
            case "Chinese (Traditional)":
                languageCode = "zh-TW";
                // languageCode uses a hyphen (zh-TW) while localeTag uses an underscore (zh_TW).
                // Code that parses these fields cannot assume a single separator, either between
                // the two fields or across localeTag values.
                localeTag = "zh_TW";
                break;
            case "Japanese":
                languageCode = "ja";
                localeTag = "ja-JP";
                break;
            case "Korean":
                languageCode = "ko";
                localeTag = "ko-KR";
                break;
            case "Afrikaans":
                languageCode = "af";
                localeTag = "af-ZA";
                break;
            case "Albanian":
                // Albanian is the first of many labels that set only languageCode. Others with no
                // localeTag include Belarusian, Esperanto, Latin, Welsh and Auto Detect, and after
                // any of them localeTag still holds the previous selection's tag.
                languageCode = "sq";
                break;
            case "Amharic":
                languageCode = "am";
                localeTag = "am-ET";
                // Sets speechError to an empty string rather than null. Only the cases that contain
                // this assignment do so: Amharic, Azerbaijani, Basque, Bulgarian, Galician,
                // Georgian, Hebrew, Lao, Lithuanian, Malay, Persian, Slovenian and Zulu.
                speechError = "";
                break;
            case "Arabic":
                languageCode = "ar";
                localeTag = "ar-SA";
                break;
            case "Armenian":
                languageCode = "hy";
                localeTag = "hy-AM";
                break;
            case "Azerbaijani":
                languageCode = "az";
                localeTag = "az-AZ";
                speechError = "";
                break;
            case "Basque":
                languageCode = "eu";
                localeTag = "eu-ES";
                speechError = "";
                break;
            case "Belarusian":
                languageCode = "be";
                break;
            case "Bengali":
                languageCode = "bn";
                localeTag = "bn-BD";
                break;
            case "Bosnian":
                languageCode = "bs";
                break;
            case "Bulgarian":
                languageCode = "bg";
                localeTag = "bg-BG";
                speechError = "";
                break;
            case "Catalan":
                languageCode = "ca";
                localeTag = "ca-ES";
                break;
            case "Cebuano":
                languageCode = "ceb";
                break;
            case "Corsican":
                languageCode = "co";
                break;
            case "Croatian":
                languageCode = "hr";
                localeTag = "hr-HR";
                break;
            case "Czech":
                languageCode = "cs";
                localeTag = "cs-CZ";
                break;
            case "Danish":
                languageCode = "da";
                localeTag = "da-DK";
                break;
            case "Dutch":
                languageCode = "nl";
                localeTag = "nl-NL";
                break;
            case "Esperanto":
                languageCode = "eo";
								break;
            case "Estonian":
                languageCode = "et";
                break;
            case "Tagalog (Filipino)":
                // The two fields use different codes here: languageCode is tl while localeTag
                // begins with fil. localeTag therefore cannot be built by adding a region to
                // languageCode.
                languageCode = "tl";
                localeTag = "fil-PH";
                break;
            case "Finnish":
                languageCode = "fi";
                localeTag = "fi-FI";
                break;
            case "French":
                languageCode = "fr";
                localeTag = "fr-FR";
                break;
            case "Frisian":
                languageCode = "fy";
                break;
            case "Galician":
                languageCode = "gl";
                localeTag = "gl-ES";
                speechError = "";
                break;
            case "Georgian":
                languageCode = "ka";
                localeTag = "ka-GE";
                speechError = "";
                break;
            case "German":
                languageCode = "de";
                localeTag = "de-DE";
                break;
            case "Greek":
                languageCode = "el";
                localeTag = "el-GR";
                break;
            case "Gujarati":
                languageCode = "gu";
                localeTag = "gu-IN";
                break;
            case "Haitian Creole":
                languageCode = "ht";
                break;
            case "Hausa":
                languageCode = "ha";
                break;
            case "Hawaiian":
                languageCode = "haw";
                break;
            case "Hebrew":
                languageCode = "he";
                localeTag = "he-IL";
                speechError = "";
                break;
            case "Hindi":
                languageCode = "hi";
                localeTag = "hi-IN";
                break;
            case "Hmong":
                languageCode = "hmn";
                break;
            case "Hungarian":
                languageCode = "hu";
                localeTag = "hu-HU";
                break;
            case "Icelandic":
                languageCode = "is";
                localeTag = "is-IS";
                break;
            case "Igbo":
                languageCode = "ig";
                break;
            case "Indonesian":
                languageCode = "id";
                localeTag = "id-ID";
                break;
            case "Irish":
                languageCode = "ga";
                break;
            case "Italian":
                languageCode = "it";
                localeTag = "it-IT";
                break;
            case "Javanese":
                languageCode = "jv";
                localeTag = "jv-ID";
                break;
            case "Kannada":
                languageCode = "kn";
                localeTag = "kn-IN";
                break;
            case "Kazakh":
                languageCode = "kk";
                break;
            case "Khmer":
                languageCode = "km";
                localeTag = "km-KH";
                break;
            case "Kurdish":
                languageCode = "ku";
                break;
            case "Kyrgyz":
                languageCode = "ky";
                break;
            case "Lao":
                languageCode = "lo";
                localeTag = "lo-LA";
                speechError = "";
                break;
            case "Latin":
                languageCode = "la";
                break;
            case "Latvian":
                languageCode = "lv";
                localeTag = "lv-LV";
                break;
            case "Lithuanian":
                languageCode = "lt";
                localeTag = "lt-LT";
                speechError = "";
                break;
            case "Luxembourgish":
                languageCode = "lb";
                break;
            case "Macedonian":
                languageCode = "mk";
                break;
            case "Malagasy":
                languageCode = "mg";
                break;
            case "Malay":
                languageCode = "ms";
                localeTag = "ms-MY";
                speechError = "";
                break;
            case "Malayalam":
                languageCode = "ml";
                localeTag = "ml-IN";
                break;
            case "Maltese":
                languageCode = "mt";
                break;
            case "Maori":
                languageCode = "mi";
                break;
            case "Marathi":
                languageCode = "mr";
                localeTag = "mr-IN";
                break;
            case "Mongolian":
                languageCode = "mn";
                break;
            case "Myanmar (Burmese)":
                languageCode = "my";
                break;
            case "Nepali":
                languageCode = "ne";
                localeTag = "ne-NP";
                break;
            case "Norwegian":
                // Same kind of split as Tagalog: languageCode is no while localeTag is nb-NO.
                languageCode = "no";
                localeTag = "nb-NO";
                break;
            case "Nyanja (Chichewa)":
                languageCode = "ny";
                break;
            case "Pashto":
                languageCode = "ps";
                break;
            case "Persian":
                languageCode = "fa";
                localeTag = "fa-IR";
                speechError = "";
                break;
            case "Polish":
                languageCode = "pl";
                localeTag = "pl-PL";
                break;
            case "Portuguese":
                languageCode = "pt";
                // Each label maps to exactly one fixed region: Portuguese always yields pt-BR and
                // Spanish es-ES, and neither offers another region.
                localeTag = "pt-BR";
                break;
            case "Punjabi":
                languageCode = "pa";
                break;
            case "Romanian":
                languageCode = "ro";
                localeTag = "ro-RO";
                break;
            case "Russian":
                languageCode = "ru";
                localeTag = "ru-RU";
                break;
            case "Samoan":
                languageCode = "sm";
                break;
            case "Scots Gaelic":
                languageCode = "gd";
                break;
            case "Serbian":
                languageCode = "sr";
                localeTag = "sr-RS";
                break;
            case "Sesotho":
                languageCode = "st";
                break;
            case "Shona":
                languageCode = "sn";
                break;
            case "Sindhi":
                languageCode = "sd";
                break;
            case "Sinhala (Sinhalese)":
                languageCode = "si";
                localeTag = "si-LK";
                break;
            case "Slovak":
                languageCode = "sk";
                localeTag = "sk-SK";
                break;
            case "Slovenian":
                languageCode = "sl";
                localeTag = "sl-SI";
                speechError = "";
                break;
            case "Somali":
                languageCode = "so";
                break;
            case "Spanish":
                languageCode = "es";
                localeTag = "es-ES";
                break;
            case "Sundanese":
                languageCode = "su";
                localeTag = "su-ID";
                break;
            case "Swahili":
                languageCode = "sw";
                localeTag = "sw-TZ";
                break;
            case "Swedish":
                languageCode = "sv";
                localeTag = "sv-SE";
                break;
            case "Tajik":
                languageCode = "tg";
                break;
            case "Tamil":
                languageCode = "ta";
                localeTag = "ta-IN";
                break;
            case "Telugu":
                languageCode = "te";
                localeTag = "te-IN";
                break;
            case "Thai":
                languageCode = "th";
                localeTag = "th-TH";
                break;
            case "Turkish":
                languageCode = "tr";
                localeTag = "tr-TR";
                break;
            case "Ukrainian":
                languageCode = "uk";
                localeTag = "uk-UA";
                break;
            case "Urdu (اردو بھارت)":
                // Both Urdu labels set languageCode to ur and differ only in localeTag, ur-IN here
                // and ur-PK below. languageCode alone cannot tell which of the two was picked.
                languageCode = "ur";
                localeTag = "ur-IN";
                break;
            case "Urdu (اردو پاکستان)":
                languageCode = "ur";
                localeTag = "ur-PK";
                break;
            case "Uzbek":
                languageCode = "uz";
                break;
            case "Vietnamese":
                languageCode = "vi";
                localeTag = "vi-VN";
                break;
            case "Welsh":
                languageCode = "cy";
                break;
            case "Xhosa":
                languageCode = "xh";
                break;
            case "Yiddish":
                languageCode = "yi";
                break;
            case "Yoruba":
                languageCode = "yo";
                break;
            case "Zulu":
                languageCode = "zu";
                localeTag = "zu-ZA";
                speechError = "";
                break;
            case "Auto Detect":
                // Auto Detect is matched only in this method and writes the word auto rather than
                // a language code, leaving localeTag and speechError as they were. After Japanese
                // then Auto Detect, localeTag is still ja-JP.
                languageCode = "auto";
                break;
            default:
                break;
        }
    }

    /**
     * Mirrors mapLanguageName for the alternate fields, languageCodeAlt and localeTagAlt, with the
     * same labels except "Auto Detect". It writes speechErrorAlt instead of speechError and never
     * touches languageCode, localeTag or speechError. The same rules apply: null throws, unknown
     * names change nothing, and unassigned fields keep their earlier values.
     */
    public void mapAlternateLanguageName(String selectedLanguage) {
        // Because every case writes only the Alt fields, the two selections can point at different
        // languages at once. Example: French through mapLanguageName and German here leave
        // languageCode fr, localeTag fr-FR, languageCodeAlt de and localeTagAlt de-DE.
        switch (selectedLanguage) {
            case "English":
                languageCodeAlt = "en";
                localeTagAlt = "en-US";
                break;
            case "Chinese (Simplified)":
                languageCodeAlt = "zh";
                localeTagAlt = "zh";
                break;
            case "Chinese (Traditional)":
                // The alternate pair repeats the primary method's hyphen versus underscore split:
                // zh-TW for the code and zh_TW for the tag.
                languageCodeAlt = "zh-TW";
                localeTagAlt = "zh_TW";
                break;
            case "Japanese":
                languageCodeAlt = "ja";
                localeTagAlt = "ja-JP";
                break;
            case "Korean":
                languageCodeAlt = "ko";
                localeTagAlt = "ko-KR";
                break;
            case "Afrikaans":
                languageCodeAlt = "af";
                localeTagAlt = "af-ZA";
                break;
            case "Albanian":
                // Albanian sets neither localeTagAlt nor speechErrorAlt, and so do Bosnian,
                // Esperanto, Estonian, Latin, Macedonian, Myanmar (Burmese) and Welsh. These
                // labels change languageCodeAlt alone.
                languageCodeAlt = "sq";
                break;
            case "Amharic":
                languageCodeAlt = "am";
                localeTagAlt = "am-ET";
                // speechErrorAlt is set for a wider set of names than speechError is in
                // mapLanguageName. For example, Belarusian, Cebuano, Irish and Yoruba set it here
                // but leave speechError untouched there. The two fields cannot be assumed to track
                // each other.
                speechErrorAlt = "";
                break;
            case "Arabic":
                languageCodeAlt = "ar";
                localeTagAlt = "ar-SA";
                break;
            case "Armenian":
                languageCodeAlt = "hy";
                localeTagAlt = "hy-AM";
                break;
            case "Azerbaijani":
                languageCodeAlt = "az";
                localeTagAlt = "az-AZ";
                speechErrorAlt = "";
                break;
            case "Basque":
                languageCodeAlt = "eu";
                // Here, as in Bulgarian, Galician, Hebrew, Lao, Lithuanian and Slovenian,
                // speechErrorAlt is written before localeTagAlt. The order has no effect, because
                // no assignment reads any field.
                speechErrorAlt = "";
                localeTagAlt = "eu-ES";
                break;
            // Sets speechErrorAlt without setting localeTagAlt, so localeTagAlt keeps whatever an
            // earlier call left.
            case "Belarusian":
                languageCodeAlt = "be";
                speechErrorAlt = "";
                break;
            case "Bengali":
                languageCodeAlt = "bn";
                localeTagAlt = "bn-BD";
                break;
            case "Bosnian":
                languageCodeAlt = "bs";
                break;
            case "Bulgarian":
                languageCodeAlt = "bg";
                speechErrorAlt = "";
                localeTagAlt = "bg-BG";
                break;
            case "Catalan":
                languageCodeAlt = "ca";
                localeTagAlt = "ca-ES";
                break;
            case "Cebuano":
                // Cebuano is flagged but gets no localeTagAlt, as are most labels here that lack a
                // tag. After Cebuano, an empty speechErrorAlt can sit next to a stale localeTagAlt
                // from an earlier label.
                languageCodeAlt = "ceb";
                speechErrorAlt = "";
                break;
            case "Corsican":
                languageCodeAlt = "co";
                speechErrorAlt = "";
                break;
            case "Croatian":
                languageCodeAlt = "hr";
                localeTagAlt = "hr-HR";
                break;
            case "Czech":
                languageCodeAlt = "cs";
                localeTagAlt = "cs-CZ";
                break;
            case "Danish":
                languageCodeAlt = "da";
                localeTagAlt = "da-DK";
                break;
            case "Dutch":
                languageCodeAlt = "nl";
                localeTagAlt = "nl-NL";
                break;
            case "Esperanto":
                languageCodeAlt = "eo";
								break;
            case "Estonian":
                languageCodeAlt = "et";
                break;
            case "Tagalog (Filipino)":
                // As in the primary method, the code tl and the tag prefix fil differ.
                languageCodeAlt = "tl";
                localeTagAlt = "fil-PH";
                break;
            case "Finnish":
                languageCodeAlt = "fi";
                localeTagAlt = "fi-FI";
                break;
            case "French":
                languageCodeAlt = "fr";
                localeTagAlt = "fr-FR";
                break;
            case "Frisian":
                languageCodeAlt = "fy";
                speechErrorAlt = "";
                break;
            case "Galician":
                languageCodeAlt = "gl";
                speechErrorAlt = "";
                localeTagAlt = "gl-ES";
                break;
            case "Georgian":
                languageCodeAlt = "ka";
                localeTagAlt = "ka-GE";
                speechErrorAlt = "";
                break;
            case "German":
                languageCodeAlt = "de";
                localeTagAlt = "de-DE";
                break;
            case "Greek":
                languageCodeAlt = "el";
                localeTagAlt = "el-GR";
                break;
            case "Gujarati":
                languageCodeAlt = "gu";
                localeTagAlt = "gu-IN";
                break;
            case "Haitian Creole":
                languageCodeAlt = "ht";
                speechErrorAlt = "";
                break;
            case "Hausa":
                languageCodeAlt = "ha";
                speechErrorAlt = "";
                break;
            case "Hawaiian":
                languageCodeAlt = "haw";
                speechErrorAlt = "";
                break;
            case "Hebrew":
                languageCodeAlt = "he";
                speechErrorAlt = "";
                localeTagAlt = "he-IL";
                break;
            case "Hindi":
                languageCodeAlt = "hi";
                localeTagAlt = "hi-IN";
                break;
            case "Hmong":
                languageCodeAlt = "hmn";
                speechErrorAlt = "";
                break;
            case "Hungarian":
                languageCodeAlt = "hu";
                localeTagAlt = "hu-HU";
                break;
            case "Icelandic":
                languageCodeAlt = "is";
                localeTagAlt = "is-IS";
                break;
            case "Igbo":
                languageCodeAlt = "ig";
                speechErrorAlt = "";
                break;
            case "Indonesian":
                languageCodeAlt = "id";
                localeTagAlt = "id-ID";
                break;
            case "Irish":
                languageCodeAlt = "ga";
                speechErrorAlt = "";
                break;
            case "Italian":
                languageCodeAlt = "it";
                localeTagAlt = "it-IT";
                break;
            case "Javanese":
                languageCodeAlt = "jv";
                localeTagAlt = "jv-ID";
                break;
            case "Kannada":
                languageCodeAlt = "kn";
                localeTagAlt = "kn-IN";
                break;
            case "Kazakh":
                languageCodeAlt = "kk";
                speechErrorAlt = "";
                break;
            case "Khmer":
                languageCodeAlt = "km";
                localeTagAlt = "km-KH";
                break;
            case "Kurdish":
                languageCodeAlt = "ku";
                speechErrorAlt = "";
                break;
            case "Kyrgyz":
                languageCodeAlt = "ky";
                speechErrorAlt = "";
                break;
            case "Lao":
                languageCodeAlt = "lo";
                speechErrorAlt = "";
                localeTagAlt = "lo-LA";
                break;
            case "Latin":
                languageCodeAlt = "la";
                break;
            case "Latvian":
                languageCodeAlt = "lv";
                localeTagAlt = "lv-LV";
                break;
            case "Lithuanian":
                languageCodeAlt = "lt";
                speechErrorAlt = "";
                localeTagAlt = "lt-LT";
                break;
            case "Luxembourgish":
                languageCodeAlt = "lb";
                speechErrorAlt = "";
                break;
            case "Macedonian":
                languageCodeAlt = "mk";
                break;
            case "Malagasy":
                languageCodeAlt = "mg";
                speechErrorAlt = "";
                break;
            case "Malay":
                languageCodeAlt = "ms";
                localeTagAlt = "ms-MY";
                speechErrorAlt = "";
                break;
            case "Malayalam":
                languageCodeAlt = "ml";
                localeTagAlt = "ml-IN";
                break;
            case "Maltese":
                languageCodeAlt = "mt";
                speechErrorAlt = "";
                break;
            case "Maori":
                languageCodeAlt = "mi";
                speechErrorAlt = "";
                break;
            case "Marathi":
                languageCodeAlt = "mr";
                localeTagAlt = "mr-IN";
                break;
            case "Mongolian":
                languageCodeAlt = "mn";
                speechErrorAlt = "";
                break;
            case "Myanmar (Burmese)":
                languageCodeAlt = "my";
                break;
            case "Nepali":
                languageCodeAlt = "ne";
                localeTagAlt = "ne-NP";
                break;
            case "Norwegian":
                languageCodeAlt = "no";
                // Same split as the primary method: languageCodeAlt is no while localeTagAlt is
                // nb-NO.
                localeTagAlt = "nb-NO";
                break;
            case "Nyanja (Chichewa)":
                languageCodeAlt = "ny";
                speechErrorAlt = "";
                break;
            case "Pashto":
                languageCodeAlt = "ps";
                speechErrorAlt = "";
                break;
            case "Persian":
                languageCodeAlt = "fa";
                localeTagAlt = "fa-IR";
                speechErrorAlt = "";
                break;
            case "Polish":
                languageCodeAlt = "pl";
                localeTagAlt = "pl-PL";
                break;
            case "Portuguese":
                languageCodeAlt = "pt";
                localeTagAlt = "pt-BR";
                break;
            case "Punjabi":
                languageCodeAlt = "pa";
                speechErrorAlt = "";
                break;
            case "Romanian":
                languageCodeAlt = "ro";
                localeTagAlt = "ro-RO";
                break;
            case "Russian":
                languageCodeAlt = "ru";
                localeTagAlt = "ru-RU";
                break;
            case "Samoan":
                languageCodeAlt = "sm";
                speechErrorAlt = "";
                break;
            case "Scots Gaelic":
                languageCodeAlt = "gd";
                speechErrorAlt = "";
                break;
            case "Serbian":
                languageCodeAlt = "sr";
                localeTagAlt = "sr-RS";
                break;
            case "Sesotho":
                languageCodeAlt = "st";
                speechErrorAlt = "";
                break;
            case "Shona":
                languageCodeAlt = "sn";
                speechErrorAlt = "";
                break;
            case "Sindhi":
                languageCodeAlt = "sd";
                speechErrorAlt = "";
                break;
            case "Sinhala (Sinhalese)":
                languageCodeAlt = "si";
                localeTagAlt = "si-LK";
                break;
            case "Slovak":
                languageCodeAlt = "sk";
                localeTagAlt = "sk-SK";
                break;
            case "Slovenian":
                languageCodeAlt = "sl";
                speechErrorAlt = "";
                localeTagAlt = "sl-SI";
                break;
            case "Somali":
                languageCodeAlt = "so";
                speechErrorAlt = "";
                break;
            case "Spanish":
                languageCodeAlt = "es";
                localeTagAlt = "es-ES";
                break;
            case "Sundanese":
                languageCodeAlt = "su";
                localeTagAlt = "su-ID";
                break;
            case "Swahili":
                languageCodeAlt = "sw";
                localeTagAlt = "sw-TZ";
                break;
            case "Swedish":
                languageCodeAlt = "sv";
                localeTagAlt = "sv-SE";
                break;
            case "Tajik":
                languageCodeAlt = "tg";
                speechErrorAlt = "";
                break;
            case "Tamil":
                languageCodeAlt = "ta";
                localeTagAlt = "ta-IN";
                break;
            case "Telugu":
                languageCodeAlt = "te";
                localeTagAlt = "te-IN";
                break;
            case "Thai":
                languageCodeAlt = "th";
                localeTagAlt = "th-TH";
                break;
            case "Turkish":
                languageCodeAlt = "tr";
                localeTagAlt = "tr-TR";
                break;
            case "Ukrainian":
                languageCodeAlt = "uk";
                localeTagAlt = "uk-UA";
                break;
            case "Urdu (اردو بھارت)":
                // The two Urdu labels again share languageCodeAlt ur and are distinguished only by
                // localeTagAlt.
                languageCodeAlt = "ur";
                localeTagAlt = "ur-IN";
                break;
            case "Urdu (اردو پاکستان)":
                languageCodeAlt = "ur";
                localeTagAlt = "ur-PK";
                break;
            case "Uzbek":
                languageCodeAlt = "uz";
                speechErrorAlt = "";
                break;
            case "Vietnamese":
                languageCodeAlt = "vi";
                localeTagAlt = "vi-VN";
                break;
            case "Welsh":
                // Welsh sets only languageCodeAlt and is not flagged, so speechErrorAlt keeps
                // whatever an earlier call left: null on a new object, or empty after any flagged
                // label.
                languageCodeAlt = "cy";
                break;
            case "Xhosa":
                languageCodeAlt = "xh";
                speechErrorAlt = "";
                break;
            case "Yiddish":
                languageCodeAlt = "yi";
                speechErrorAlt = "";
                break;
            case "Yoruba":
                languageCodeAlt = "yo";
                speechErrorAlt = "";
                break;
            case "Zulu":
                // Zulu is flagged in both methods. Every name that sets speechError in
                // mapLanguageName also sets speechErrorAlt here, but not the other way round.
                languageCodeAlt = "zu";
                speechErrorAlt = "";
                localeTagAlt = "zu-ZA";
                break;
            // Any label missing from this switch, including "Auto Detect", ends here and leaves
            // languageCodeAlt, localeTagAlt and speechErrorAlt unchanged.
            default:
                break;
        }
    }
}
