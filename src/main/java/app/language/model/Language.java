/*
 * Serializable pair of a language's display name and its flag drawable resource id.
 */
package app.language.model;

public class Language implements java.io.Serializable {

    public String name;
    public int flagResId;

    public Language() {
    }

    public Language(String name, int flagResId) {
        this.name = name;
        this.flagResId = flagResId;
    }
}
