/*
 * Wraps every method and constructor marked with the DebugTrace annotation and, when tracing is
 * switched on, records each call in a SQLite table. On each call the wrapper first reads the
 * status stored in the LogStatus table. Only when that status is "Enabled" does it time the call
 * with a StopWatch. It then renders the arguments and the result as JSON-like text through
 * toString and inserts a row into Logger. setLogStatus writes the status that isLogEnabled reads,
 * and every database use pairs openDatabase with closeDatabase on the DatabaseHandler singleton.
 * Failures while logging are swallowed, while failures of the traced call reach its caller.
 */
package org.drasalio.gintonic.aspect;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.File;
import java.lang.annotation.Annotation;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.drasalio.gintonic.DatabaseHandler.DatabaseHandler;
import org.drasalio.gintonic.internal.StopWatch;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.lang.reflect.ConstructorSignature;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class TraceAspect {

	/**
	 * Matches execution of any method, with any return type, name or argument list, that carries
	 * the annotation.
	 */
	private static final String POINTCUT_METHOD = "execution(@org.drasalio.gintonic.annotation.DebugTrace * *(..))";

	/**
	 * The same match for constructors, using the new pattern.
	 */
	private static final String POINTCUT_CONSTRUCTOR = "execution(@org.drasalio.gintonic.annotation.DebugTrace *.new(..))";

	/**
	 * The empty body is normal for a named pointcut; only the annotation matters, and the advice
	 * refers to it by name.
	 */
	@Pointcut(POINTCUT_METHOD)
	public void methodAnnotatedWithDebugTrace() {

	}

	@Pointcut(POINTCUT_CONSTRUCTOR)
	public void constructorAnnotatedDebugTrace() {

	}

	/**
	 * Returns the join point's result. A Throwable from the call is rethrown to its caller; the
	 * logging parts catch their own.
	 */
	@Around("methodAnnotatedWithDebugTrace() || " +
			"constructorAnnotatedDebugTrace()")
	public Object weaveJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {

		Object result = null;

		try {
			// The status is read from the database on every traced call, so even with tracing off
			// each call costs one open, query and close.
			if (!isLogEnabled()) {

				result = joinPoint.proceed();

			} else {
				// The cast holds because both pointcuts select execution join points, whose
				// signatures are method or constructor signatures.
				CodeSignature methodSignature = (CodeSignature) joinPoint.getSignature();
				Object[] values = joinPoint.getArgs();
				String className = methodSignature.getDeclaringType().getSimpleName();
				String methodName = methodSignature.getName();
				String[] parameterNames = methodSignature.getParameterNames();

				StopWatch stopWatch = null;

				// Parameter annotations come from the Method or the Constructor depending on the
				// kind of join point.
				Annotation[][] arrayOfAnnotation = (methodSignature instanceof MethodSignature)
						? ((MethodSignature) methodSignature).getMethod().getParameterAnnotations()
						: ((ConstructorSignature) methodSignature).getConstructor().getParameterAnnotations();

				// Expects one annotation row per argument; this check runs only when Java
				// assertions are enabled.
				assert values.length == arrayOfAnnotation.length;

				parameterNames = ((CodeSignature) joinPoint.getSignature()).getParameterNames();
				// Timing covers only proceed(). If the call throws, stop and logging are skipped
				// and the Throwable goes up, so failed calls leave no Logger row.
				stopWatch = new StopWatch();
				stopWatch.start();
				result = joinPoint.proceed();
				stopWatch.stop();
				// A fresh builder is used for each call, and the time is passed as text such as
				// "12 ms".
				logParamValues(className, methodName, new StringBuilder(), parameterNames, values, result, stopWatch.getTotalTimeMillis() + " ms");
			}
		} catch (Throwable th) {
			throw th;
		}

		return result;
	}

	/**
	 * Builds text shaped like {"Method":"save","Params":{"id":"5","name":"a"}}. For example,
	 * save(5, "a") renders the Integer as "5" and the String as "a", quotes included. Any
	 * exception drops the entry silently.
	 */
	public static void logParamValues(String className, String method, StringBuilder builder, String[] parameterNames, Object paramValues[], Object methodResult, String executionTime) {
		String jsonData;

		try {
			builder.append("{\"Method\":\"" + method + "\"");
			builder.append(",");
			builder.append("\"Params\":");

			builder.append("{");
			// Expects parameterNames to be at least as long as paramValues, because the two are
			// indexed in step.
			for (int i = 0; i < paramValues.length; i++) {
				builder.append("\"" + parameterNames[i] + "\"");
				builder.append(":");
				// Every single quote in a rendered value becomes a double quote before the value
				// is appended.
				jsonData = toString(paramValues[i]).replaceAll("'", "\"").trim();

				builder.append(jsonData);

				if (i < paramValues.length - 1) {
					builder.append(",");
				}

			}

			// Making json string formatted and removing extra ","
			String temp = builder.toString();

			// Drops one trailing comma if there is one. With zero parameters the text ends at the
			// opening brace, and the closing braces added below leave Params as an empty object.
			if (temp.substring(temp.length() - 1).equals(",")) {
				temp = temp.substring(0, temp.length() - 1);
			} else {
				temp = builder.toString();
			}


			// A void method's proceed() returns null, so its result is stored as "null" with
			// quotes.
			jsonData = toString(methodResult);

            temp = temp + "}}";


            // The Params column receives the whole object, including the method name.
            insertLog(className,method,temp,jsonData,executionTime);
		} catch (Exception ex) {

		}

	}

	/**
	 * Stores one Logger row, stamped with the local time of the insert. The database is closed
	 * only if openDatabase returned a handle.
	 */
	private static void insertLog(String className, String method, String temp, String jsonData, String executionTime) {
		String query = "";
		SQLiteDatabase db = null;
		DatabaseHandler databaseHandler = DatabaseHandler.getInstance();
		try {
			SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = new Date();
			String newdate = sf.format(date);


			query = "INSERT INTO Logger(ClassName, MethodName, Params, MethodResult, LogTime, ExecutionTime) VALUES (?,?,?,?,?,?)";


			db = databaseHandler.openDatabase();
			db.execSQL(query, new Object[]{className, method, temp, jsonData, newdate, executionTime});

		} catch (Exception ex) {

		} finally {
			if (db != null ) {
				databaseHandler.closeDatabase();
			}
		}
	}


	/**
	 * Maps a value to a JSON fragment, always quoted text except for lists, maps and bundles. An
	 * empty string is treated like null and gives "null". Order matters: the first matching
	 * instanceof branch wins. Numbers of other types, such as Short, fall through to "object". Any
	 * exception becomes "error--" followed by its message.
	 */
	public static String toString(Object value) {
		try {
			if (value != null && !value.equals("")) {

				if (value instanceof String) {
					return "\"" + (String) value + "\"";

				} else if (value instanceof CharSequence) {
					return "\"" + (String) value + "\"";

				} else if (value instanceof Long) {
					return "\"" + ((Long) value).toString() + "\"";

				} else if (value instanceof Boolean) {
					return "\"" + ((Boolean) value).toString() + "\"";

				} else if (value instanceof Double) {
					return "\"" + ((Double) value).toString() + "\"";

				} else if (value instanceof Float) {
					return "\"" + ((Float) value).toString() + "\"";

				} else if (value instanceof Integer) {
					return "\"" + ((Integer) value).toString() + "\"";

				} else if (value instanceof List) {

					// The first element alone decides the rendering. EditText and Button are
					// tested before TextView because both extend it, which gives the most specific
					// label.
					if (((List) value) != null && ((List) value).size() > 0) {
						if (((List) value).get(0) instanceof EditText || ((List) value).get(0) instanceof TextView || ((List) value).get(0) instanceof Button) {
							String viewType = "View";
							if (((List) value).get(0) instanceof EditText)
								viewType = "EditText";
							else if (((List) value).get(0) instanceof Button)
								viewType = "Button";
							else if (((List) value).get(0) instanceof TextView)
								viewType = "TextView";

							StringBuilder builder = new StringBuilder();
							builder.append("{\"View\":\"" + viewType + "\", ");
							builder.append("\"Data\":");
							builder.append("[");

							for (int i = 0; i < ((List) value).size(); i++) {
								builder.append("{");
								// Each element is cast to TextView, so a list whose later elements
								// are not views throws and ends in the error string.
								builder.append("\"Id\":" + "\"" + ((TextView) ((List) value).get(i)).getId() + "\"");
								builder.append(",");
								builder.append("\"Text\":");
								// A null text appends the bare word null, which is a JSON null
								// rather than a string.
								builder.append((((TextView) ((List) value).get(i)).getText() != null) ? "\"" + ((TextView) ((List) value).get(i)).getText().toString() + "\"" : null);
								builder.append(",");
								builder.append("\"Tag\":");
								builder.append((((TextView) ((List) value).get(i)).getTag() != null) ? "\"" + ((TextView) ((List) value).get(i)).getTag().toString() + "\"" : null);
								builder.append("},");
							}

							String temp = builder.toString();
							// Replaces the comma after the last element with the closing brackets.
							// Two EditTexts give {"View":"EditText",
							// "Data":[{"Id":"12","Text":"a","Tag":null},{...}]}.
							temp = temp.substring(0, temp.length() - 1) + "]}";

							return temp;
						} else {
							// other list
							return new Gson().toJson(((List) value));
						}

					} else {
						return "\"Empty List\"";
					}

				} else if (value instanceof Map) {
					return new Gson().toJson(((Map) value));

				} else if (value instanceof String[]) {
					// Joins the entries into one quoted string, so {"a","b"} gives "a,b" and an
					// empty array gives an empty quoted string.
					StringBuilder sb = new StringBuilder();
					sb.append("\"");
					String[] array = (String[]) value;
					if (array.length > 0) {
						for (int x = 0; x < array.length; x++) {
							if (x > 0)
								sb.append(",");
							sb.append(array[x]);
						}
					}
					sb.append("\"");
					return sb.toString();

				} else if (value instanceof String[][]) {
					// Each row goes through Arrays.toString, so {{"a","b"},{"c"}} gives "[a,
					// b],[c]". An empty outer array makes substring(0, -1) throw, which yields the
					// error string.
					String[][] temp = (String[][]) value;

					StringBuilder builder = new StringBuilder();
					for (int i = 0; i < temp.length; i++) {
						builder.append(Arrays.toString(temp[i]));
						builder.append(",");
					}

					String bracketRemoved = builder.toString();
					bracketRemoved = bracketRemoved.substring(0, bracketRemoved.length() - 1);
					return "\"" + bracketRemoved + "\"";
				} else if (value instanceof Class) {
					return "\"" + ((Class) value).getSimpleName() + "\"";

				} else if (value instanceof View) {
					return "\"View\"";

				} else if (value instanceof Bundle) {
					return getBundleData((Bundle) value);

				} else if (value instanceof AdapterView) {
					return "\"AdapterView\"";

				} else if (value instanceof Menu) {
					return "\"Menu\"";

				} else if (value instanceof MenuItem) {
					return "\"MenuItem\"";

				} else if (value instanceof Exception) {
					return "\"" + ((Exception) value).getMessage() + "\"";
				} else if (value instanceof ImageView) {
					return "\"ImageView\"";

				} else if (value instanceof File) {
					return "\"" + ((File) value).getAbsolutePath() + "\"";

				} else if (value instanceof Context) {
					return "\"Context\"";

				} else if (value instanceof BitmapFactory.Options) {
					return "\"BitmapFactory.Options\"";

				} else if (value instanceof Bitmap) {
					return "\"Bitmap\"";

				} else if (value instanceof Intent) {
					Intent intent = (Intent) value;
					// An Intent is logged only through its extras. When there are no extras,
					// getBundleData receives null and returns an empty BundleData array.
					return getBundleData(intent.getExtras());
				} else {
					return "\"object\"";
				}
			} else {
				return "\"null\"";
			}
		} catch (Exception e) {
			return "\"error--" + e.getMessage() + "\"";
		}
	}

	/**
	 * Every key becomes its own single-entry object with the value quoted through String.valueOf,
	 * for example {"BundleData":[{"id":"5"},{"name":"x"}]}. If an exception is thrown, whatever
	 * was built so far is returned.
	 */
	private static String getBundleData(Bundle bundle) {
		StringBuilder arrayJsonBuilder = new StringBuilder();
		StringBuilder builder = new StringBuilder();
		String arrayData = "";

		try {
			builder.append("{\"BundleData\":[");

			if (bundle != null) {
				boolean haveData = false;
				for (String key : bundle.keySet()) {
					Object value = bundle.get(key);
					arrayJsonBuilder.append("{");
					arrayJsonBuilder.append("\"" + key + "\":" + "\"" + String.valueOf(value) + "\"");
					arrayJsonBuilder.append("},");

					haveData = true;
				}

				// The trailing comma is removed only when at least one key was written, so an
				// empty bundle gives {"BundleData":[]}.
				if (haveData) {
					arrayData = arrayJsonBuilder.toString();
					arrayData = arrayData.substring(0, arrayData.length() - 1);
					builder.append(arrayData);
				}
			}

			builder.append("]}");
		} catch (Exception e) {

		}

		return builder.toString();

	}

	/**
	 * Produces "iLogger --> <methodDuration> --> <methodName> --> [<duration>ms]". The second
	 * argument is printed before the name.
	 */
	private static String buildLogMessage(String methodName, String methodDuration, long duration) {
		StringBuilder message = new StringBuilder();
		message.append("iLogger");
		message.append(" --> ");
		message.append(methodDuration);
		message.append(" --> ");
		message.append(methodName);
		message.append(" --> ");
		message.append("[" + duration + "ms]");

		return message.toString();
	}

	/**
	 * Always writes Id 1 with the given device id and status. Errors are ignored, so a failed
	 * write leaves the previous status in force.
	 */
	public void setLogStatus(String status, String pdaid) {
		String query = "";
		DatabaseHandler databaseHandler = DatabaseHandler.getInstance();
		SQLiteDatabase db = null;
		try {
			query = "INSERT OR REPLACE INTO LogStatus(Id,PdaId,Status) VALUES (1,? ,?)";
			db = databaseHandler.openDatabase();
			db.execSQL(query, new Object[]{pdaid, status});
		} catch (Exception e) {

		} finally {
			if (db != null ) {
				databaseHandler.closeDatabase();
			}
		}


	}

	/**
	 * Reads the status column from the first row the query returns. A missing row, a missing table
	 * or any exception leaves the status null, which means disabled.
	 */
	private boolean isLogEnabled() {
		DatabaseHandler databaseHandler = DatabaseHandler.getInstance();
		Cursor cursor = null;
		String status = null;
		SQLiteDatabase db = null;
		try {
			db =  databaseHandler.openDatabase();
			String query = "SELECT status FROM LogStatus";
			cursor = db.rawQuery(query, null);
			if (cursor != null && cursor.moveToFirst()) {
				status = cursor.getString(0);
			}
		} catch (Exception ex) {

		} finally {
			if (cursor != null)
				cursor.close();

			if (db != null)
				databaseHandler.closeDatabase();
		}

		// The comparison is exact and case-sensitive, so only the text "Enabled" turns tracing on.
		if (status != null && status.equals("Enabled")) {
			return true;
		} else {
			return false;
		}

	}


}
