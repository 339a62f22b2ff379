package com.xm.interaction.model;

/** A particle effect of the Unity scene, shown by its preview image. */
public class ParticleBean {

    public String preview_img;
}
