package event;

import makefriends.PickResultEvent;

/**
 * The item picked in a ListChoiceDialog: the dialog's request code is the picker's type, the item's
 * text and its 1-based position its value; those who hear PickResultEvent hear it.
 */
public class ListItemSelectEvent extends PickResultEvent {

    public void setRequestCode(int requestCode) {
        setType(requestCode);
    }

    public void setContent(String content) {
        setText(content);
    }

    public void setPosition(int position) {
        setValue(position);
    }
}
