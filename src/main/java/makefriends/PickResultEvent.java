/*
 * Carries one picker's result as a mutable bean: type tells a receiver which of the other fields
 * holds the answer, and the fields not used by that type stay null or 0. The three constructors
 * cover an empty result, a type alone, and a type with a label and a number; the path, audio,
 * photo, photo list and basic info are filled through setters.
 */
package makefriends;

import com.pelmevex.app74590.entity.my.BasicInfoEntity;
import com.qianfanyun.base.entity.my.AudioInfoEntity;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.util.List;

/**
 * What a picker of the dating profile editor chose: type says which field (height, weight, ...,
 * avatar, audio, photos), with the chosen text and value, or the picked path, audio, photo(s) or
 * basic info.
 */
public class PickResultEvent {
    /**
     * Selects which field below a receiver should read; 0 until set.
     */
    private int type;
    private String text;
    private int value;
    private String path;
    private AudioInfoEntity audio;
    private PhotoInfoEntity photo;
    private List<PhotoInfoEntity> photoList;
    private BasicInfoEntity basicInfo;

    public PickResultEvent() {
    }

    public PickResultEvent(int type) {
        this.type = type;
    }

    /**
     * For picks made of a label and a number, such as a chosen height shown as text alongside its
     * numeric value.
     */
    public PickResultEvent(int type, String text, int value) {
        this.type = type;
        this.text = text;
        this.value = value;
    }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public int getValue() { return value; }
    public void setValue(int value) { this.value = value; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public AudioInfoEntity getAudio() { return audio; }
    public void setAudio(AudioInfoEntity audio) { this.audio = audio; }
    public PhotoInfoEntity getPhoto() { return photo; }
    public void setPhoto(PhotoInfoEntity photo) { this.photo = photo; }
    /**
     * Returns the stored list reference itself, so changes made through it show in this event.
     */
    public List<PhotoInfoEntity> getPhotoList() { return photoList; }
    public void setPhotoList(List<PhotoInfoEntity> photoList) { this.photoList = photoList; }
    public BasicInfoEntity getBasicInfo() { return basicInfo; }
    public void setBasicInfo(BasicInfoEntity basicInfo) { this.basicInfo = basicInfo; }
}
