/*
 * Declares what the fee history screen must accept, on top of LoadView: funding fees, trade fees,
 * analysis statistics and a list of FeeInstrumentIdModel entries.
 */
package app.history.view;

import com.caltalor.androidapp.app.history.model.AnalysisStatModel;
import com.caltalor.androidapp.app.history.model.FeeInstrumentIdModel;
import com.caltalor.androidapp.app.history.model.FundingFeeModel;
import com.caltalor.androidapp.app.history.model.TradeFeeModel;

import java.util.List;

import app.home.presenter.LoadView;

public interface FeeView extends LoadView {

    void showFundingFee(FundingFeeModel data);

    void showTradeFee(TradeFeeModel data);

    void showAnalysisStat(AnalysisStatModel data);

    void showInstrumentIds(List<FeeInstrumentIdModel> data);
}
