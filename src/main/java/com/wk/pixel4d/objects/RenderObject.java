package com.wk.pixel4d.objects;

/** A 4D wallpaper's render record, which a theme bundle names. */
public class RenderObject {
}
