package com.wk.ai.model.bean;

/** The picture that the AI creation made: its image bytes as Base64 (empty when nothing fitted). */
public class AiResultBean {

    private String imageBase64;

    public String getImageBase64() {
        return imageBase64;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }
}
