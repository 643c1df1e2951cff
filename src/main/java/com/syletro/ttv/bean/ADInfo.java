package com.syletro.ttv.bean;

/**
 * 广告: location 1 顶部, 2 底部, 3 弹窗; is_external 为 "0" 时在 app 内打开
 */
public class ADInfo {
    private String location;
    private String is_external;
    private String url;
    private String imgs;

    public String getLocation() {
        return location;
    }

    public String getIs_external() {
        return is_external;
    }

    public String getUrl() {
        return url;
    }

    public String getImgs() {
        return imgs;
    }
}
