package event;

import com.qianfanyun.base.entity.forum.SortData;

import makefriends.PickResultEvent;

/**
 * A dating profile field changed elsewhere (type 23: the nickname, in its basic info); heard as a PickResultEvent.
 * Also the forum filter's pick (FilterContentAdapter: kind "fliter_select" with the picked option).
 */
public class PickEvent extends PickResultEvent {
    private String kind;
    private SortData.DataEntity data;

    public void setType(String kind) {
        this.kind = kind;
    }

    public String getKind() {
        return kind;
    }

    public void setData(SortData.DataEntity data) {
        this.data = data;
    }

    public SortData.DataEntity getData() {
        return data;
    }
}
