/*
 * Plain holder for one effect's configuration entry: a type code, an image id, a name and a
 * description. The constructor sets all four, and each setter changes one of them later.
 */
package com.selranor.catdesktoppet.entity;

public class EffectConfigEntity {
    private int effectImg;
    private int effecttype;
    private String effectName;
    private String effectDesc;


    /**
     * The constructor takes the type first and the image second, which is not the order the fields
     * are declared in. Both are ints, so swapping them still compiles but stores the values in the
     * wrong fields.
     */
    public EffectConfigEntity(int effecttype,int effectImg, String effectName, String effectDesc) {
        this.effectImg = effectImg;
        this.effecttype= effecttype;
        this.effectName = effectName;
        this.effectDesc = effectDesc;
    }


    public int getEffectImg() {
        return effectImg;
    }

    public void setEffectImg(int effectImg) {
        this.effectImg = effectImg;
    }

    public String getEffectName() {
        return effectName;
    }

    public void setEffectName(String effectName) {
        this.effectName = effectName;
    }

    public String getEffectDesc() {
        return effectDesc;
    }

    public void setEffectDesc(String effectDesc) {
        this.effectDesc = effectDesc;
    }

    public int getEffecttype() {
        return effecttype;
    }

    public void setEffecttype(int effecttype) {
        this.effecttype = effecttype;
    }
}
