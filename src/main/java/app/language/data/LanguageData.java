package app.language.data;

/**
 * One history row, as plain public fields; id defaults to 0 until assigned.
 */
public class LanguageData {

    public String sourceText;
    public String targetText;
    public String sourceLanguage;
    public String targetLanguage;
    public int id;

    public LanguageData() {
    }
}
