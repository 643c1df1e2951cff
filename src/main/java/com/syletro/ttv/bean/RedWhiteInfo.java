/*
 * Holds a program's image, name, premiere HTML and its buttons, each button a name and URL in the
 * nested DetailsButton. Unlike TheatreInfo, the buttons here are a typed list rather than one JSON
 * string.
 */
package com.syletro.ttv.bean;

import java.util.List;

/**
 * 红白 节目资料; premiere 为 HTML
 */
public class RedWhiteInfo {
    private String imgs;
    private String name;
    private String premiere;
    private List<DetailsButton> button;

    public String getImgs() {
        return imgs;
    }

    public String getName() {
        return name;
    }

    public String getPremiere() {
        return premiere;
    }

    public List<DetailsButton> getButton() {
        return button;
    }

    /**
     * 详情按钮
     */
    public static class DetailsButton {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
