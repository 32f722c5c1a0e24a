package location;

import com.qianfanyun.base.entity.LocationResultEntity;

/**
 * Stand-in for the location SDK wrapper's callback (Baidu location): one fix, or the reason there is none.
 */
public interface LocationListener {
    void locationError(String errorMessage);

    void locationSuccess(LocationResultEntity resultEntity);
}
