/*
 * Holds one images string, which is stored and read back through a plain setter and getter.
 */
package com.zaltavan.dratatro.app.shenlun.bean;

public class CharactersRecognitionBean {
    private String images;

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
