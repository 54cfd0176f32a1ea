/*
 * Serializable bean describing one pet effect: its type and sub-type codes, name, lock code, id
 * and selection flag, the paths the effect plays from, a rotation, and two int resource ids for
 * the design screen. It holds no logic. Each accessor reads or writes a single field directly, so
 * callers own the consistency of these values.
 */
package com.selranor.catdesktoppet.entity;

import java.io.Serializable;
import java.util.List;

public class EffectEntity implements Serializable {
    /**
     * Both type codes start at -1 until a setter assigns one, so -1 reads as "not set" for either
     * field.
     */
    private int effectType =  -1; //特效类别
    private int subEffectType =  -1;//子特效类别 一个类别下可能有多种样式的特效
    private String effectName = "";//特效名字
    private int lockType =0 ;

    private int effectId;//id
    /**
     * This is a boxed Boolean, so setSelected can store null even though it starts as false.
     * Unboxing a null getSelected() into a boolean throws NullPointerException.
     */
    private Boolean isSelected = false;//是否选择

    // 特效用的数据
    private List<String> petDataListPath;//宠物数据 这是一个列表
    private String petImgPath = "";//宠物基础图片
    private String audioPath = "";//音乐
    /**
     * Defaults to 0, so no starting rotation is applied unless a value is set.
     */
    private int roate = 0;//图片初始旋转角度


   public void setRoate(int roate){
        this.roate = roate;
   }

   public int getRoate(){
        return roate;
   }

  //************************************在设计界面需要的数据***************************************************

    //设计界面的图片
    private int designSketchResId;
    //特效预览的图片
    private int previewImgResid ;


    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public void setPetDataListPath(List<String> petDataListPath) {
        this.petDataListPath = petDataListPath;
    }

    public void setPetImgPath(String petImgPath) {
        this.petImgPath = petImgPath;
    }

    public List<String> getPetDataListPath() {
        return petDataListPath;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public String getPetImgPath() {
        return petImgPath;
    }


    public int getEffectId() {
        return effectId;
    }

    public void setEffectId(int effectId) {
        this.effectId = effectId;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public int getEffectType() {
        return effectType;
    }

    public void setEffectType(int effectType) {
        this.effectType = effectType;
    }

    public int getSubEffectType() {
        return subEffectType;
    }

    public void setSubEffectType(int subEffectType) {
        this.subEffectType = subEffectType;
    }

    public String getEffectName() {
        return effectName;
    }

    public void setEffectName(String effectName) {
        this.effectName = effectName;
    }

    public int getLockType() {
        return lockType;
    }

    public void setLockType(int lockType) {
        this.lockType = lockType;
    }

    public int getDesignSketchResId() {
        return designSketchResId;
    }

    public void setDesignSketchResId(int designSketchResId) {
        this.designSketchResId = designSketchResId;
    }

    public int getPreviewImgResid() {
        return previewImgResid;
    }

    public void setPreviewImgResid(int previewImgResid) {
        this.previewImgResid = previewImgResid;
    }
}
