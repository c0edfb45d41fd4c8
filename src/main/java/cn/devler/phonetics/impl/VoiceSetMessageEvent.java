package cn.devler.phonetics.impl;

/**
 * Posted when the voice is chosen: 0 is the female voice (女声), 1 the male (男声).
 */
public class VoiceSetMessageEvent {
    public final int voice;

    public VoiceSetMessageEvent(int voice) {
        this.voice = voice;
    }
}
