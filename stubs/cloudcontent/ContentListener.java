package cloudcontent;

import java.util.List;
import java.util.Map;

/** Stand-in for the content SDK's widget listener: what a content fragment reports to the app. */
public interface ContentListener {
    void onListLoaded(List<Map<String, Object>> list);

    void onDataLoaded(Map<String, Object> data);

    void onItemClick(Map<String, Object> data);

    void onFailure(int errCode, String errMsg);
}
