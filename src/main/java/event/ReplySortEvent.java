/*
 * Carries a change in reply order as four settable fields: a tag string, the sort type, and the
 * page number and size to load with it. Nothing is validated, so unset ints read as 0 and the tag
 * as null.
 */
package event;

/** The page changed the order of the replies. */
public class ReplySortEvent {
    private String tag;
    private int sortType;
    private int pageNumber;
    private int pageSize;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

}
