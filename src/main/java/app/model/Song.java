/*
 * Serializable holder for one song's id, name, category, link and type, filled from a JSON entry
 * by the song list parser; only name and link have getters.
 */
package app.model;

import java.io.Serializable;

/**
 * Serializable lets the fetcher put its list of songs into an Intent extra.
 */
public class Song implements Serializable {
    private String id;
    private String name;
    private String category;
    private String link;
    private String type;

    public String getName() {
        return name;
    }
    public void setId(String _id) {
        id = _id;
    }

    public String getLink() {
        return link;
    }

    public void setName(String _name) {
        name = _name;
    }
    public void setCategory(String _cat) {
        category = _cat;
    }
    public void setType(String _type) {
        type = _type;
    }
    public void setLink(String _link) {
        link = _link;
    }

}
