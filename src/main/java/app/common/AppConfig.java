package app.common;

import java.util.List;

/**
 * Process-wide History filter (time range, date texts, instruments) and picked API id held in
 * static fields; each getter returns null until its setter has run.
 */
public class AppConfig {

	public static String startTime;				//历史记录开始时间(毫秒)
	public static String endTime;				//历史记录结束时间(毫秒)
	public static String instrumentId;			//历史记录选中的品种,逗号分隔
	public static String apiId;			//选中的API ID
	public static String startDateText;			//开始日期文本
	public static String endDateText;			//结束日期文本
	/**
	 * Null until setInstrumentNames is called, so callers must check before iterating.
	 */
	public static List<String> instrumentNames = null;

	//历史记录开始时间(毫秒)
	public static String getStartTime() {
		return startTime;
	}

	//历史记录结束时间(毫秒)
	public static String getEndTime() {
		return endTime;
	}

	//历史记录选中的品种,逗号分隔
	public static String getInstrumentId() {
		return instrumentId;
	}

	//选中的API ID
	public static String getApiId() {
		return apiId;
	}

	//结束日期文本
	public static String getEndDateText() {
		return endDateText;
	}

	//开始日期文本
	public static String getStartDateText() {
		return startDateText;
	}

	public static List<String> getInstrumentNames() {
		return instrumentNames;
	}


	public static void setStartTime(String time) {
		startTime = time;
	}

	public static void setEndTime(String time) {
		endTime = time;
	}

	public static void setInstrumentId(String id) {
		instrumentId = id;
	}

	public static void setApiId(String id) {
		apiId = id;
	}

	public static void setStartDateText(String text) {
		startDateText = text;
	}

	public static void setEndDateText(String text) {
		endDateText = text;
	}

	/**
	 * Keeps the caller's list object itself, so later changes to it show through getInstrumentNames.
	 */
	public static void setInstrumentNames(List<String> names) {
		instrumentNames = names;
	}

}
