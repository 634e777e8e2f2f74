/*
 * Each constant loads two 64 by 64 glyph sheets when the enum is initialised, a normal one from
 * /text/<name>.png and a bold one from /text/<name>Bold.png.
 */
package com.fenreren;

import com.fenreren.Renderer.Text2D;

public enum FontText2D {
    
    SANSSHERIF("sans"),
    ARIAL("arial");
    
    private Text2D normal;
    private Text2D bold;
    
    private String name;
    
    private FontText2D(String name) {
        this.normal = new Text2D(64,64,"/text/" + name + ".png");
        this.bold = new Text2D(64,64,"/text/" + name + "Bold.png");
        this.name = name;
    }
    
    public Text2D getBold() {
        return bold;
    }

    public Text2D getNormal() {
        return normal;
    }
    

}
