package com.wk.pixel4d.objects;

/** A 4D theme of the theme list, which a theme bundle names. */
public class ThemesListObject {
}
