package app.language.data;

/**
 * Plain holder with public fields; position defaults to 0 until assigned.
 */
public class LanguageData {

    public String name;
    public String nativeName;
    public String code;
    public String flagUrl;
    public int position;

    public LanguageData() {
    }
}
