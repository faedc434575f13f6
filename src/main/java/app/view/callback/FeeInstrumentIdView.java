/*
 * Callback a screen implements to receive a list of FeeInstrumentIdModel entries.
 */
package app.view.callback;

import com.caltalor.androidapp.app.history.model.FeeInstrumentIdModel;

import java.util.List;

//资金费用界面接口
public interface FeeInstrumentIdView {
    void showFeeInstrumentIds(List<FeeInstrumentIdModel> data);
}
