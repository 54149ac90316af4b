package com.lannorel.musicsync.inAppPurchase.pojo;

/**
 * One voice of the voice changer: its name and thumbnail, the pitch and speed it plays a song
 * with, and the product that unlocks it (null for a free voice). A hidden voice shows as coming
 * soon; an unpaid one shows a buy button instead of play.
 */
public class VoiceChangerData {
    private final String voiceName;
    private final int voiceThumb;
    private final boolean visiable;
    private final String skuName;
    private final float pitch;
    private final float speed;
    private boolean paid;

    public VoiceChangerData(String voiceName, int voiceThumb, boolean visiable, String skuName, float pitch, float speed) {
        this.voiceName = voiceName;
        this.voiceThumb = voiceThumb;
        this.visiable = visiable;
        this.skuName = skuName;
        this.pitch = pitch;
        this.speed = speed;
        // Free voices are usable at once; a locked one waits for the billing answer.
        this.paid = skuName == null;
    }

    public String getVoiceName() {
        return voiceName;
    }

    public int getVoiceThumb() {
        return voiceThumb;
    }

    public boolean getVisiable() {
        return visiable;
    }

    public String getSkuName() {
        return skuName;
    }

    public float getPitch() {
        return pitch;
    }

    public float getSpeed() {
        return speed;
    }

    public boolean getPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }
}
