/*
 * Plain holder for one more-apps entry: its image name and its link URI string.
 */
package com.fast.hdvideo.converter.app.util;

public class MoreApp {
    String imageName;
    String link;

    public String getImageName() {
        return this.imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getLink() {
        return this.link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
