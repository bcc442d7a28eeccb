/*
 * Fetches three text resources, each from a path stored in preferences, and keeps them in static
 * strings for later use. Each loader returns early if its previous task is still pending or
 * running, if its stored path is empty, or if its target string already holds content. A started
 * task's delegate writes the target string only on success, so the string stays empty until then.
 * On failure the delegate only logs, so a later call tries again. The OM JS loader also requires
 * OmSessionManager.isOmAvailable() to be true.
 */
package ads.interstitial;

import android.content.Context;
import android.os.AsyncTask;

import app.config.AppConfig;
import logging.Logger2;
import app.cylalix.OmSessionManager;
import app.tasks.HtmlTask;
import app.util7.CommonUtils;

public class HtmlWrapperLoader
{
	/**
	 * The last task each loader started; a later call checks its status to avoid starting a second
	 * download of the same resource.
	 */
	public static HtmlTask omServiceTask;
	public static HtmlTask htmlWrapperTask;
	public static HtmlTask vpaidHtmlTask;

	public static String htmlWrapper = "";
	/**
	 * Downloaded contents, empty until a task succeeds; a non-empty value makes the matching
	 * loader skip the download.
	 */
	public static String imaHtml = "";
	public static String vpaidHtml = "";
	public static String omJsService = "";

	public static void loadHtmlWrapper(Context mContext)
	{
		try
		{
			// A PENDING or RUNNING task makes the call return. A FINISHED task lets a new one be
			// created.
			if (htmlWrapperTask != null && (htmlWrapperTask.getStatus() == AsyncTask.Status.RUNNING || htmlWrapperTask.getStatus() == AsyncTask.Status.PENDING))
			{
				Logger2.debug("Cancel Task : htmlWrapperTask Already Running");
				return;
			}
			String htmlWrapperPath = AppConfig.getInstance().prefs.getString("html_wrapper_path", "");
			// The result lands in imaHtml, so a filled imaHtml stops further downloads even when a
			// path is set.
			if (CommonUtils.isNotEmpty(htmlWrapperPath) && !CommonUtils.isNotEmpty(imaHtml))
			{
				htmlWrapperTask = new HtmlTask(mContext, htmlWrapperPath, new HtmlTask.HtmlDelegate()
				{
					@Override
					public void onSuccess(Object var)
					{
						// The cast assumes a String result. A failure leaves imaHtml empty, so a
						// later call retries.
						imaHtml = (String) var;
						Logger2.info("Successfully downloaded IMA HTML");
					}

					@Override
					public void onFailure(Object var)
					{
						AdLog.log("Failed to  download IMA HTML : ", (String) var);
					}
				});
				htmlWrapperTask.start();
			}
		}
		catch (Throwable e)
		{
			Logger2.error("", e);
		}
	}

	public static void loadOmJsService(Context mContext)
	{
		// When OM is unavailable, no task is created and omJsService keeps its current value.
		if (!OmSessionManager.isOmAvailable())
			return;


		try
		{
			if (omServiceTask != null && (omServiceTask.getStatus() == AsyncTask.Status.RUNNING || omServiceTask.getStatus() == AsyncTask.Status.PENDING))
			{
				Logger2.debug("Cancel Task : omServiceJSTask Already Running");
				return;
			}
			// Create and instantiate the download task
			String omJsPath = AppConfig.getInstance().prefs.getString("om_js_service_path", "");
			// Nothing starts when om_js_service_path is empty or omJsService already has content.
			if (CommonUtils.isNotEmpty(omJsPath) && !CommonUtils.isNotEmpty(omJsService))
			{
				omServiceTask = new HtmlTask(mContext, omJsPath, new HtmlTask.HtmlDelegate()
				{
					@Override
					public void onSuccess(Object var)
					{
						omJsService = (String) var;
						Logger2.info("Successfully downloaded OM JS");
					}

					@Override
					public void onFailure(Object var)
					{
						AdLog.log("Failed to  download OM JS : ", (String) var);
					}
				});
				omServiceTask.start();
			}
		}
		catch (Throwable e)
		{
			Logger2.error("", e);
		}
	}

	public static void loadVpaidHtml(Context mContext)
	{
		try
		{
			if (vpaidHtmlTask != null && (vpaidHtmlTask.getStatus() == AsyncTask.Status.RUNNING || vpaidHtmlTask.getStatus() == AsyncTask.Status.PENDING))
			{
				Logger2.debug("Cancel Task : vpaidHTMLTask Already Running");
				return;
			}
			String vpaidHtmlPath = AppConfig.getInstance().prefs.getString("vpaid_html_wrapper_path", "");
			// Nothing starts when vpaid_html_wrapper_path is empty or vpaidHtml already has
			// content.
			if (CommonUtils.isNotEmpty(vpaidHtmlPath) && !CommonUtils.isNotEmpty(vpaidHtml))
			{
				vpaidHtmlTask = new HtmlTask(mContext, vpaidHtmlPath, new HtmlTask.HtmlDelegate()
				{
					@Override
					public void onSuccess(Object var)
					{
						vpaidHtml = (String) var;
						Logger2.info("Successfully downloaded VPAID HTML");
					}

					@Override
					public void onFailure(Object var)
					{
						AdLog.log("Failed to  download VPAID HTML : ", (String) var);
					}
				});
				vpaidHtmlTask.start();
			}
		}
		catch (Throwable e)
		{
			Logger2.error("", e);
		}
	}
}
