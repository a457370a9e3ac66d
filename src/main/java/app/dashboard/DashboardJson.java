/*
 * Converts the dashboard's whole UI state to one JSON object and back, and writes that JSON to a
 * file in the app's private files directory. toJson stamps the current local date under "day" and
 * writes each section. It leaves out any section that is null and writes nullable fields as JSON
 * null. parse reads the same keys back: an absent or null section becomes null, and missing fields
 * get per-field defaults. When the stored day isn't today, parse zeroes the per-day progress while
 * keeping targets, streaks and history; save chains toJson into a UTF-8 file write and ignores any
 * failure.
 */
package app.dashboard;

import global.tar.greatsage.ui.viewmodel.DashboardHabit;
import android.content.Context;

import global.tar.greatsage.data.IcarusTxn;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import kotlin.collections.EmptyList;
import ui.home.HomeWeather;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;

// Local JSON save/reload of the whole dashboard board (dashboard-board.json).
public final class DashboardJson {
  /**
   * Shared instance; every method here is static and the class keeps no fields besides this one,
   * so the instance carries no state.
   */
  public static final DashboardJson INSTANCE = new DashboardJson();

  /**
   * Builds the state one section at a time. Each optional block becomes null when its key is
   * missing or doesn't hold an object, and each scalar falls back to the default given in its opt
   * call, or otherwise to org.json's own default for that type. Arrays read with getJSONObject
   * throw JSONException on any element that isn't an object, so one malformed entry in products,
   * recent, trades, lifts, calorieHistory or weightHistory aborts the whole parse. Tasks, events,
   * habits, skills and traits go through objectList instead, which skips such entries.
   */
  public static DashboardUiState parse(JSONObject obj) throws JSONException {
      // A board with no day key gives an empty string here, which can never equal an ISO date, so
      // it is handled like a board saved on another day and its per-day progress is cleared.
      String savedDay = obj.optString("day");
      // LocalDate.now() uses the device's default time zone, as does the stamp in toJson, so
      // "today" means the same local calendar date. For example, a board saved at 23:50 and
      // reopened at 00:10 counts as another day and loses its per-day counts.
      String today = LocalDate.now().toString();
      // Per-day progress (habits, calories, water, protein, system, workouts) only counts when saved today.
      boolean isToday = Objects.equals(savedDay, today);
      // Of the snowball fields, only phase (1), adsRung (10.0) and the three targets (25000,
      // 10000, 100000) carry explicit fallbacks; the other fields take the library defaults when
      // absent.
      JSONObject snowballJson = obj.optJSONObject("snowball");
      DashboardSnowball snowball;
      if (snowballJson != null) {
          int phase = snowballJson.optInt("phase", 1);
          String phaseName = snowballJson.optString("phaseName");
          String youAreHere = snowballJson.optString("youAreHere");
          String nextGate = snowballJson.optString("nextGate");
          String deadline = snowballJson.optString("deadline");
          int daysLeft = snowballJson.optInt("daysLeft");
          double adsRung = snowballJson.optDouble("adsRung", 10.0);
          boolean moved = snowballJson.optBoolean("moved");
          double siren = snowballJson.optDouble("siren");
          double sirenTarget = snowballJson.optDouble("sirenTarget", 25000.0);
          double apartment = snowballJson.optDouble("apartment");
          double apartmentTarget = snowballJson.optDouble("apartmentTarget", 10000.0);
          double book = snowballJson.optDouble("book");
          double bookTarget = snowballJson.optDouble("bookTarget", 100000.0);
          snowball = new DashboardSnowball(phase, phaseName, youAreHere, nextGate, deadline, daysLeft, adsRung, moved, siren, sirenTarget, apartment, apartmentTarget, book, bookTarget);
      } else {
          snowball = null;
      }
      // The revenue block keeps months, monthly, products and recent as independent lists, each
      // empty when its array is missing, so monthly and months are not forced to the same length.
      JSONObject revenueJson = obj.optJSONObject("revenue");
      DashboardRevenue revenue;
      if (revenueJson != null) {
          double mtd = revenueJson.optDouble("mtd");
          double allTime = revenueJson.optDouble("allTime");
          double mrr = revenueJson.optDouble("mrr");
          double arr = revenueJson.optDouble("arr");
          int activeSubs = revenueJson.optInt("activeSubs");
          int newSubsMtd = revenueJson.optInt("newSubsMtd");
          int churnedSubsMtd = revenueJson.optInt("churnedSubsMtd");
          // doubleList turns each element into a Double and tolerates a missing array, returning
          // an empty list.
          List<Double> monthly = doubleList(revenueJson.optJSONArray("monthly"));
          JSONArray monthsJson = revenueJson.optJSONArray("months");
          List<String> monthsBuilder = CollectionsKt.createListBuilder();
          if (monthsJson != null) {
              int length = monthsJson.length();
              for (int i = 0; i < length; i++) {
                  monthsBuilder.add(monthsJson.optString(i));
              }
          }
          List<String> months = CollectionsKt.build(monthsBuilder);
          List<DashboardProductRevenue> productsBuilder = CollectionsKt.createListBuilder();
          JSONArray productsJson = revenueJson.optJSONArray("products");
          if (productsJson != null) {
              int length = productsJson.length();
              for (int i = 0; i < length; i++) {
                  JSONObject productJson = productsJson.getJSONObject(i);
                  String product = productJson.optString("product");
                  double productMrr = productJson.optDouble("mrr");
                  double productMtd = productJson.optDouble("mtd");
                  List<Double> productMonthly = doubleList(productJson.optJSONArray("monthly"));
                  // Each product keeps its own monthly series, parsed with the same doubleList
                  // rule as the totals.
                  productsBuilder.add(new DashboardProductRevenue(product, productMrr, productMtd, (java.util.AbstractList) productMonthly));
              }
          }
          List<DashboardProductRevenue> products = CollectionsKt.build(productsBuilder);
          List<IcarusTxn> recentBuilder = CollectionsKt.createListBuilder();
          JSONArray recentJson = revenueJson.optJSONArray("recent");
          if (recentJson != null) {
              int length = recentJson.length();
              for (int i = 0; i < length; i++) {
                  JSONObject txnJson = recentJson.getJSONObject(i);
                  double amount = txnJson.optDouble("amount");
                  // grossAmount falls back to the amount field when absent, e.g. {"amount": 12.5}
                  // yields 12.5 for both amount and grossAmount.
                  double grossAmount = txnJson.optDouble("grossAmount", txnJson.optDouble("amount"));
                  String status = txnJson.optString("status");
                  String description = txnJson.optString("description");
                  String whenIso = txnJson.optString("whenIso");
                  String product = txnJson.optString("product");
                  String chargeId = txnJson.optString("chargeId");
                  String customerId = txnJson.optString("customerId");
                  String customerName = txnJson.optString("customerName");
                  String customerEmail = txnJson.optString("customerEmail");
                  String country = txnJson.optString("country");
                  // IcarusTxn takes its eleven values in the same order as the keys read above.
                  recentBuilder.add(new IcarusTxn(amount, grossAmount, status, description, whenIso, product, chargeId, customerId, customerName, customerEmail, country));
              }
          }
          List<IcarusTxn> recent = CollectionsKt.build(recentBuilder);
          // The stale flag is restored exactly as saved and reads as false when the key is
          // missing.
          boolean stale = revenueJson.optBoolean("stale");
          revenue = new DashboardRevenue(mtd, allTime, mrr, arr, activeSubs, newSubsMtd, churnedSubsMtd, (java.util.AbstractList) monthly, (java.util.AbstractList) months, (java.util.AbstractList) products, recent, stale);
      } else {
          revenue = null;
      }
      JSONObject tradingJson = obj.optJSONObject("trading");
      DashboardTrading trading;
      if (tradingJson != null) {
          double balance = tradingJson.optDouble("balance");
          double todayPnl = tradingJson.optDouble("todayPnl");
          double monthPnl = tradingJson.optDouble("monthPnl");
          double realizedPnl = tradingJson.optDouble("realizedPnl");
          int wins = tradingJson.optInt("wins");
          int losses = tradingJson.optInt("losses");
          double winRate = tradingJson.optDouble("winRate");
          int openTrades = tradingJson.optInt("openTrades");
          List<Double> curve = doubleList(tradingJson.optJSONArray("curve"));
          List<DashboardTrade> tradesBuilder = CollectionsKt.createListBuilder();
          JSONArray tradesJson = tradingJson.optJSONArray("recent");
          if (tradesJson != null) {
              int length = tradesJson.length();
              for (int i = 0; i < length; i++) {
                  JSONObject tradeJson = tradesJson.getJSONObject(i);
                  String asset = tradeJson.optString("asset");
                  String result = tradeJson.optString("result");
                  // The trade's realizedPnl is the first constructor argument, ahead of asset and
                  // result, unlike the order of keys in the JSON.
                  double tradePnl = tradeJson.optDouble("realizedPnl");
                  tradesBuilder.add(new DashboardTrade(tradePnl, asset, result));
              }
          }
          List<DashboardTrade> trades = CollectionsKt.build(tradesBuilder);
          trading = new DashboardTrading(balance, todayPnl, monthPnl, realizedPnl, wins, losses, winRate, openTrades, curve, trades);
      } else {
          trading = null;
      }
      JSONObject systemJson = obj.optJSONObject("system");
      DashboardSystem system;
      if (systemJson != null) {
          int done = systemJson.optInt("done");
          int total = systemJson.optInt("total");
          List<String> pendingBuilder = CollectionsKt.createListBuilder();
          JSONArray pendingJson = systemJson.optJSONArray("pending");
          if (pendingJson != null) {
              int length = pendingJson.length();
              for (int i = 0; i < length; i++) {
                  pendingBuilder.add(pendingJson.optString(i));
              }
          }
          List<String> pending = CollectionsKt.build(pendingBuilder);
          boolean penaltyPending = systemJson.optBoolean("penaltyPending");
          // Rank defaults to "E" when the key is missing; rank, ovr and streakDays survive the day
          // reset below.
          String rank = systemJson.optString("rank", "E");
          int ovr = systemJson.optInt("ovr");
          int streakDays = systemJson.optInt("streakDays");
          // The done count and pending list read here are replaced further down when the board
          // comes from another day.
          system = new DashboardSystem(done, total, pending, penaltyPending, rank, ovr, streakDays);
      } else {
          system = null;
      }
      JSONObject expensesJson = obj.optJSONObject("expenses");
      DashboardExpense expenses;
      if (expensesJson != null) {
          double monthTotalUsd = expensesJson.optDouble("monthTotalUsd");
          int count = expensesJson.optInt("count");
          double budgetUsd = expensesJson.optDouble("budgetUsd");
          int budgetPercent = expensesJson.optInt("budgetPercent");
          String topCategory;
          // isNull is true both for a missing key and for JSON null. The blank check also drops
          // whitespace-only names, so "  " becomes null, whereas optNonEmptyString would keep it.
          if (!expensesJson.isNull("topCategory")) {
              topCategory = expensesJson.optString("topCategory");
              if (StringsKt.isBlank(topCategory)) {
                  topCategory = null;
              }
          } else {
              topCategory = null;
          }
          double topCategoryUsd = expensesJson.optDouble("topCategoryUsd");
          List<Double> expenseMonthly = doubleList(expensesJson.optJSONArray("monthly"));
          expenses = new DashboardExpense(monthTotalUsd, count, budgetUsd, budgetPercent, topCategory, topCategoryUsd, expenseMonthly);
      } else {
          expenses = null;
      }
      JSONObject workoutsJson = obj.optJSONObject("workouts");
      DashboardWorkouts workouts;
      if (workoutsJson != null) {
          List<DashboardLift> liftsBuilder = CollectionsKt.createListBuilder();
          JSONArray liftsJson = workoutsJson.optJSONArray("lifts");
          if (liftsJson != null) {
              int length = liftsJson.length();
              for (int i = 0; i < length; i++) {
                  // Like the other object arrays outside objectList, a non-object lift entry
                  // throws here and stops the parse.
                  JSONObject liftJson = liftsJson.getJSONObject(i);
                  String exercise = liftJson.optString("exercise");
                  int target = liftJson.optInt("target");
                  int sets = liftJson.optInt("sets");
                  boolean liftDone = liftJson.optBoolean("done");
                  boolean verified = liftJson.optBoolean("verified");
                  // DashboardLift takes target and sets before exercise, then done and verified;
                  // the last two are cleared later for a board from another day.
                  liftsBuilder.add(new DashboardLift(target, sets, exercise, liftDone, verified));
              }
          }
          List<DashboardLift> lifts = CollectionsKt.build(liftsBuilder);
          int doneCount = workoutsJson.optInt("doneCount");
          int loggedMinutes = workoutsJson.optInt("loggedMinutes");
          int loggedCalories = workoutsJson.optInt("loggedCalories");
          List<String> typesBuilder = CollectionsKt.createListBuilder();
          JSONArray typesJson = workoutsJson.optJSONArray("loggedTypes");
          if (typesJson != null) {
              int length = typesJson.length();
              for (int i = 0; i < length; i++) {
                  typesBuilder.add(typesJson.optString(i));
              }
          }
          List<String> loggedTypes = CollectionsKt.build(typesBuilder);
          workouts = new DashboardWorkouts(lifts, doneCount, loggedMinutes, loggedCalories, loggedTypes);
      } else {
          workouts = null;
      }
      // collectionSizeOrDefault yields the list's own size here, used only as the initial capacity
      // of the result.
      List<JSONObject> taskObjects = objectList(obj, "tasks");
      ArrayList<SageTask> tasks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(taskObjects, 10));
      ListIterator<JSONObject> taskIterator = taskObjects.listIterator(0);
      while (taskIterator.hasNext()) {
          JSONObject taskJson = taskIterator.next();
          String id = taskJson.optString("id");
          String title = taskJson.optString("title");
          // Deadline and completedAt go through optNonEmptyString, so a missing key, JSON null and
          // "" all become null. toJson writes null back as JSON null, which round-trips to null.
          String deadline = optNonEmptyString(taskJson, "deadline");
          // Priority, status and recurrence fall back to "medium", "active" and "none" when their
          // keys are absent.
          String priority = taskJson.optString("priority", "medium");
          String status = taskJson.optString("status", "active");
          String recurrence = taskJson.optString("recurrence", "none");
          String createdAt = taskJson.optString("createdAt");
          String completedAt = optNonEmptyString(taskJson, "completedAt");
          tasks.add(new SageTask(id, title, deadline, priority, status, recurrence, createdAt, completedAt));
      }
      List<JSONObject> eventObjects = objectList(obj, "events");
      ArrayList<ScheduleEvent> events = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(eventObjects, 10));
      ListIterator<JSONObject> eventIterator = eventObjects.listIterator(0);
      while (eventIterator.hasNext()) {
          JSONObject eventJson = eventIterator.next();
          String id = eventJson.optString("id");
          String title = eventJson.optString("title");
          String startDate = eventJson.optString("startDate");
          String endDate = optNonEmptyString(eventJson, "endDate");
          String location = optNonEmptyString(eventJson, "location");
          // An event without a type becomes "event", and without status "upcoming"; endDate and
          // location use the same null rule as task deadlines.
          String type = eventJson.optString("type", "event");
          String recurrence = eventJson.optString("recurrence", "none");
          String status = eventJson.optString("status", "upcoming");
          // The fifth constructor argument is always passed null, and toJson writes no key for it,
          // so that field is never restored from this JSON.
          events.add(new ScheduleEvent(id, title, startDate, endDate, null, location, type, recurrence, status));
      }
      List<JSONObject> habitObjects = objectList(obj, "habits");
      ArrayList<DashboardHabit> habits = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(habitObjects, 10));
      ListIterator<JSONObject> habitIterator = habitObjects.listIterator(0);
      while (habitIterator.hasNext()) {
          JSONObject habitJson = habitIterator.next();
          String id = habitJson.optString("id");
          String name = habitJson.optString("name");
          String icon = habitJson.optString("icon");
          int currentStreak = habitJson.optInt("currentStreak");
          // Only same-day ticks survive. For an older board todayDone is false and todayCount is
          // 0, while currentStreak and targetCount are kept. For example, a habit saved yesterday
          // at 2 of 3 reloads as 0 of 3 with the same streak.
          boolean todayDone = isToday && habitJson.optBoolean("todayDone");
          int todayCount = isToday ? habitJson.optInt("todayCount") : 0;
          // targetCount defaults to 1 when the key is missing.
          int targetCount = habitJson.optInt("targetCount", 1);
          habits.add(new DashboardHabit(id, name, icon, currentStreak, todayDone, todayCount, targetCount));
      }
      JSONObject sleepJson = obj.optJSONObject("sleep");
      SleepRecord sleep;
      if (sleepJson != null) {
          String date = sleepJson.optString("date");
          int durationMin = sleepJson.optInt("durationMin");
          String quality = sleepJson.optString("quality", "unknown");
          String bedtime = optNonEmptyString(sleepJson, "bedtime");
          String wakeTime = optNonEmptyString(sleepJson, "wakeTime");
          // SleepRecord takes quality and bedtime before durationMin; the sleep record is restored
          // whatever day it was saved on.
          sleep = new SleepRecord(date, quality, bedtime, durationMin, wakeTime);
      } else {
          sleep = null;
      }
      JSONObject weatherJson = obj.optJSONObject("homeWeather");
      HomeWeather homeWeather;
      if (weatherJson != null) {
          String kind = weatherJson.optString("kind", "clear");
          // tempC stays null when the key is missing or JSON null rather than turning into 0, so
          // an unknown temperature round-trips as unknown. The other weather fields fall back to
          // "clear", 10, 8.0 and 0.0.
          Integer tempC = weatherJson.isNull("tempC") ? null : Integer.valueOf(weatherJson.optInt("tempC"));
          int cloud = weatherJson.optInt("cloud", 10);
          // Wind and precipitation are read as double and narrowed to float to match the
          // HomeWeather constructor.
          float wind = (float) weatherJson.optDouble("wind", 8.0);
          float precipitation = (float) weatherJson.optDouble("precipitation", 0.0);
          homeWeather = new HomeWeather(kind, tempC, cloud, wind, precipitation);
      } else {
          homeWeather = null;
      }
      List<String> homeLinesBuilder = CollectionsKt.createListBuilder();
      JSONArray homeLinesJson = obj.optJSONArray("homeLines");
      if (homeLinesJson != null) {
          int length = homeLinesJson.length();
          for (int i = 0; i < length; i++) {
              homeLinesBuilder.add(homeLinesJson.optString(i));
          }
      }
      List<String> homeLines = CollectionsKt.build(homeLinesBuilder);
      // homeLines and homeCityName don't depend on the day and are always restored as saved.
      String homeCityName = optNonEmptyString(obj, "homeCityName");
      // Intake counters drop to zero for an older board while their targets are kept. For example,
      // 1800 of 2000 calories saved yesterday reloads as 0 of 2000.
      int calories = isToday ? obj.optInt("calories") : 0;
      int calorieTarget = obj.optInt("calorieTarget", 2000);
      int waterMl = isToday ? obj.optInt("waterMl") : 0;
      int waterTargetMl = obj.optInt("waterTargetMl", 2500);
      // Protein is written as a double widened from float and narrowed back here. Float to double
      // to float is exact, so a value such as 0.1f comes back unchanged.
      float protein = isToday ? (float) obj.optDouble("protein") : 0.0F;
      float proteinTarget = (float) obj.optDouble("proteinTarget");
      String subtitle;
      // The subtitle follows the same isNull-then-blank rule as topCategory, so a whitespace-only
      // subtitle becomes null.
      if (!obj.isNull("subtitle")) {
          subtitle = obj.optString("subtitle");
          if (StringsKt.isBlank(subtitle)) {
              subtitle = null;
          }
      } else {
          subtitle = null;
      }
      List<CalorieDay> calorieBuilder = CollectionsKt.createListBuilder();
      JSONArray calorieJson = obj.optJSONArray("calorieHistory");
      if (calorieJson != null) {
          int length = calorieJson.length();
          for (int i = 0; i < length; i++) {
              // Calorie and weight history entries are kept whatever day the board was saved; only
              // the running totals for the day are cleared.
              JSONObject dayJson = calorieJson.getJSONObject(i);
              String date = dayJson.optString("date");
              int dayCalories = dayJson.optInt("calories");
              calorieBuilder.add(new CalorieDay(date, dayCalories));
          }
      }
      List<CalorieDay> calorieHistory = CollectionsKt.build(calorieBuilder);
      List<WeightPoint> weightBuilder = CollectionsKt.createListBuilder();
      JSONArray weightJson = obj.optJSONArray("weightHistory");
      if (weightJson != null) {
          int length = weightJson.length();
          for (int i = 0; i < length; i++) {
              JSONObject pointJson = weightJson.getJSONObject(i);
              String date = pointJson.optString("date");
              float kg = (float) pointJson.optDouble("kg");
              weightBuilder.add(new WeightPoint(date, kg));
          }
      }
      List<WeightPoint> weightHistory = CollectionsKt.build(weightBuilder);
      // Evolution falls back to level 1, title "Beginner" and XP 0. Skills default to "common"
      // rarity and traits to a value of 50.
      int evoLevel = obj.optInt("evoLevel", 1);
      String evoTitle = obj.optString("evoTitle", "Beginner");
      int evoXp = obj.optInt("evoXp");
      List<JSONObject> skillObjects = objectList(obj, "evoSkills");
      ArrayList<DashboardSkill> skills = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(skillObjects, 10));
      ListIterator<JSONObject> skillIterator = skillObjects.listIterator(0);
      while (skillIterator.hasNext()) {
          JSONObject skillJson = skillIterator.next();
          String name = skillJson.optString("name");
          String rarity = skillJson.optString("rarity", "common");
          skills.add(new DashboardSkill(name, rarity));
      }
      List<JSONObject> traitObjects = objectList(obj, "evoTraits");
      ArrayList<DashboardTrait> traits = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(traitObjects, 10));
      ListIterator<JSONObject> traitIterator = traitObjects.listIterator(0);
      while (traitIterator.hasNext()) {
          JSONObject traitJson = traitIterator.next();
          String name = traitJson.optString("name");
          int value = traitJson.optInt("value", 50);
          traits.add(new DashboardTrait(name, value));
      }
      // Evolution, including its skills and traits, is not affected by the day check.
      DashboardEvolution evolution = new DashboardEvolution(evoLevel, evoTitle, evoXp, skills, traits);
      // One empty list serves as both the cleared pending list and the cleared logged types.
      EmptyList empty = EmptyList.INSTANCE;
      // On a new day the system section keeps rank, ovr, streakDays and total, but restarts with
      // done at 0, no pending items and no penalty. For example, 4 of 6 done with 2 pending, saved
      // yesterday, reloads as 0 of 6 with nothing pending.
      if (!isToday) {
          if (system != null) {
              String rank = system.rank;
              int ovr = system.ovr;
              int streakDays = system.streakDays;
              int total = system.total;
              system = new DashboardSystem(0, total, empty, false, rank, ovr, streakDays);
          } else {
              system = null;
          }
      }
      // On a new day each lift keeps its exercise, target and sets, in the same order, while done
      // and verified become false. doneCount, minutes and calories go to 0, and the logged types
      // are emptied.
      if (!isToday) {
          if (workouts != null) {
              List<DashboardLift> lifts = workouts.lifts;
              ArrayList<DashboardLift> resetLifts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lifts, 10));
              for (DashboardLift lift : lifts) {
                  String exercise = lift.exercise;
                  int target = lift.target;
                  int sets = lift.sets;
                  resetLifts.add(new DashboardLift(target, sets, exercise, false, false));
              }
              workouts = new DashboardWorkouts(resetLifts, 0, 0, 0, empty);
          } else {
              workouts = null;
          }
      }
      // last argument: bit mask of constructor parameters left at their defaults
      return new DashboardUiState(tasks, events, calories, calorieTarget, waterMl, waterTargetMl, protein, evolution, habits, sleep, subtitle, calorieHistory, weightHistory, proteinTarget, revenue, snowball, trading, system, expenses, workouts, homeLines, homeCityName, homeWeather, 134224896);
  }

  /**
   * Reads each element with optDouble, which converts numeric strings and gives NaN for anything
   * else. For example, [1, "2.5", "x"] becomes [1.0, 2.5, NaN]. A null array gives an empty list,
   * and the result comes from the Kotlin list builder, so it is read-only.
   */
  public static final List<Double> doubleList(JSONArray array) {
      List<Double> builder = CollectionsKt.createListBuilder();
      if (array != null) {
          int length = array.length();
          for (int i = 0; i < length; i++) {
              builder.add(Double.valueOf(array.optDouble(i)));
          }
      }
      return CollectionsKt.build(builder);
  }

  /**
   * Keeps only the elements that are objects, in their original order. For example, [{"id":"a"},
   * 3, null, {"id":"b"}] yields two objects. A missing key, or a value that isn't an array, gives
   * an empty list.
   */
  public static final List<JSONObject> objectList(JSONObject obj, String key) {
      List<JSONObject> builder = CollectionsKt.createListBuilder();
      JSONArray array = obj.optJSONArray(key);
      if (array != null) {
          int length = array.length();
          for (int i = 0; i < length; i++) {
              JSONObject item = array.optJSONObject(i);
              if (item != null) {
                  builder.add(item);
              }
          }
      }
      return CollectionsKt.build(builder);
  }

  /**
   * Returns null for a missing key, JSON null or an empty string, and the optString value
   * otherwise. Unlike the isBlank checks used for topCategory and subtitle, " " is returned as is.
   */
  public static final String optNonEmptyString(JSONObject obj, String key) {
      boolean isNull = obj.isNull(key);
      String result = null;
      if (!isNull) {
          String value = obj.optString(key);
          if (value.length() > 0) {
              result = value;
          }
      }
      return result;
  }

  /**
   * Writes the same keys that parse reads, section by section. The day stamp is always the current
   * date rather than anything carried in the state, so whatever per-day counts the state holds
   * count as today's on any parse later the same day.
   */
  public static JSONObject toJson(DashboardUiState state) throws JSONException {
      JSONObject json = new JSONObject();
      String today = LocalDate.now().toString();
      json.put("day", today);
      JSONArray tasksJson = new JSONArray();
      for (SageTask task : (List<SageTask>) state.tasks) {
          JSONObject taskJson = new JSONObject().put("id", task.id).put("title", task.title);
          Object deadline = task.deadline;
          if (deadline == null) {
              // JSONObject.NULL is used because put with a plain null removes the key. Writing
              // NULL keeps the key present as JSON null, and parse's null checks read it back as
              // null either way.
              deadline = JSONObject.NULL;
          }
          JSONObject taskJson2 = taskJson.put("deadline", deadline).put("priority", task.priority).put("status", task.status)
                  .put("recurrence", task.recurrence).put("createdAt", task.createdAt);
          Object completedAt = task.completedAt;
          if (completedAt == null) {
              completedAt = JSONObject.NULL;
          }
          tasksJson.put(taskJson2.put("completedAt", completedAt));
      }
      json.put("tasks", tasksJson);
      JSONArray eventsJson = new JSONArray();
      for (ScheduleEvent event : (List<ScheduleEvent>) state.events) {
          JSONObject eventJson = new JSONObject().put("id", event.id).put("title", event.title).put("startDate", event.startDate);
          Object endDate = event.endDate;
          if (endDate == null) {
              endDate = JSONObject.NULL;
          }
          JSONObject eventJson2 = eventJson.put("endDate", endDate);
          Object location = event.location;
          if (location == null) {
              location = JSONObject.NULL;
          }
          eventsJson.put(eventJson2.put("location", location).put("type", event.type).put("recurrence", event.recurrence).put("status", event.status));
      }
      json.put("events", eventsJson);
      JSONArray habitsJson = new JSONArray();
      for (DashboardHabit habit : (List<DashboardHabit>) state.habits) {
          // Habits are written with their current todayDone and todayCount; parse discards these
          // two when the file is read on a later day.
          habitsJson.put(new JSONObject().put("id", habit.getId()).put("name", habit.getName()).put("icon", habit.getIcon()).put("currentStreak", habit.getCurrentStreak())
                  .put("todayDone", habit.getTodayDone()).put("todayCount", habit.getTodayCount()).put("targetCount", habit.getTargetCount()));
      }
      json.put("habits", habitsJson);
      SleepRecord sleep = state.sleep;
      // A null sleep record writes no key at all, and parse's optJSONObject then returns null for
      // it.
      if (sleep != null) {
          JSONObject sleepJson = new JSONObject().put("date", sleep.date).put("durationMin", sleep.durationMin).put("quality", sleep.quality);
          Object bedtime = sleep.bedtime;
          JSONObject sleepJson2 = sleepJson.put("bedtime", bedtime == null ? JSONObject.NULL : bedtime);
          Object wakeTime = sleep.wakeTime;
          json.put("sleep", sleepJson2.put("wakeTime", wakeTime == null ? JSONObject.NULL : wakeTime));
      }
      JSONArray skillsJson = new JSONArray();
      DashboardEvolution evolution = state.evolution;
      // Skills and traits are written in list order, and parse rebuilds them in that same order.
      for (DashboardSkill skill : (List<DashboardSkill>) evolution.recentSkills) {
          skillsJson.put(new JSONObject().put("name", skill.name).put("rarity", skill.rarity));
      }
      json.put("evoSkills", skillsJson);
      JSONArray traitsJson = new JSONArray();
      for (DashboardTrait trait : (List<DashboardTrait>) evolution.topTraits) {
          traitsJson.put(new JSONObject().put("name", trait.name).put("value", trait.value));
      }
      json.put("evoTraits", traitsJson);
      // homeLines is written as a plain string array, which parse reads back one element at a time
      // with optString.
      json.put("homeLines", new JSONArray(state.homeLines));
      Object homeCityName = state.homeCityName;
      json.put("homeCityName", homeCityName == null ? JSONObject.NULL : homeCityName);
      HomeWeather homeWeather = state.homeWeather;
      if (homeWeather != null) {
          JSONObject weatherJson = new JSONObject().put("kind", homeWeather.kind);
          // A null temperature is written as JSON null so that parse's isNull check restores null
          // instead of 0.
          Object tempC = homeWeather.tempC;
          json.put("homeWeather",
                  weatherJson.put("tempC", tempC == null ? JSONObject.NULL : tempC).put("cloud", homeWeather.cloud).put("wind", homeWeather.wind)
                  .put("precipitation", homeWeather.precipitation));
      }
      // Numeric puts reject NaN and infinite values with JSONException, which ends toJson; save
      // then catches it and writes nothing.
      json.put("calories", state.calories);
      json.put("calorieTarget", state.calorieTarget);
      json.put("waterMl", state.waterMl);
      json.put("waterTargetMl", state.waterTargetMl);
      // Float fields such as protein and proteinTarget go through put(double), widened exactly
      // from float, and parse narrows them back.
      json.put("protein", state.protein);
      json.put("proteinTarget", state.proteinTarget);
      Object subtitle = state.subtitle;
      json.put("subtitle", subtitle == null ? JSONObject.NULL : subtitle);
      // The evolution level, title and XP are stored as flat top-level keys, separate from the
      // evoSkills and evoTraits arrays.
      json.put("evoLevel", evolution.level);
      json.put("evoTitle", evolution.title);
      json.put("evoXp", evolution.totalXp);
      JSONArray calorieJson = new JSONArray();
      for (CalorieDay calorieDay : (List<CalorieDay>) state.calorieHistory) {
          calorieJson.put(new JSONObject().put("date", calorieDay.date).put("calories", calorieDay.calories));
      }
      json.put("calorieHistory", calorieJson);
      JSONArray weightJson = new JSONArray();
      for (WeightPoint weightPoint : (List<WeightPoint>) state.weightHistory) {
          weightJson.put(new JSONObject().put("date", weightPoint.date).put("kg", weightPoint.kg));
      }
      json.put("weightHistory", weightJson);
      DashboardSnowball snowball = state.snowball;
      // The snowball is written only when present, and all fourteen of its fields go out. Parse's
      // fallbacks therefore only matter for JSON missing some of them.
      if (snowball != null) {
          JSONObject snowballJson = new JSONObject();
          snowballJson.put("phase", snowball.phase);
          snowballJson.put("phaseName", snowball.phaseName);
          snowballJson.put("youAreHere", snowball.youAreHere);
          snowballJson.put("nextGate", snowball.nextGate);
          snowballJson.put("deadline", snowball.deadline);
          snowballJson.put("daysLeft", snowball.daysLeft);
          snowballJson.put("adsRung", snowball.adsRung);
          snowballJson.put("moved", snowball.moved);
          snowballJson.put("siren", snowball.siren);
          snowballJson.put("sirenTarget", snowball.sirenTarget);
          snowballJson.put("apartment", snowball.apartment);
          snowballJson.put("apartmentTarget", snowball.apartmentTarget);
          snowballJson.put("book", snowball.book);
          snowballJson.put("bookTarget", snowball.bookTarget);
          json.put("snowball", snowballJson);
      }
      DashboardRevenue revenue = state.revenue;
      if (revenue != null) {
          JSONObject revenueJson = new JSONObject();
          revenueJson.put("mtd", revenue.mtd);
          revenueJson.put("allTime", revenue.allTime);
          revenueJson.put("mrr", revenue.mrr);
          revenueJson.put("arr", revenue.arr);
          revenueJson.put("activeSubs", revenue.activeSubs);
          revenueJson.put("newSubsMtd", revenue.newSubsMtd);
          revenueJson.put("churnedSubsMtd", revenue.churnedSubsMtd);
          // Monthly amounts and month labels are written as two separate parallel arrays, as parse
          // expects.
          revenueJson.put("monthly", new JSONArray(revenue.monthly));
          revenueJson.put("months", new JSONArray(revenue.months));
          revenueJson.put("stale", revenue.stale);
          JSONArray productsJson = new JSONArray();
          for (DashboardProductRevenue productRevenue : (List<DashboardProductRevenue>) revenue.products) {
              productsJson.put(new JSONObject().put("product", productRevenue.product).put("mrr", productRevenue.mrr).put("mtd", productRevenue.mtd)
                      .put("monthly", new JSONArray(productRevenue.monthly)));
          }
          revenueJson.put("products", productsJson);
          JSONArray recentJson = new JSONArray();
          // Every transaction field is written, including grossAmount, so parse's fallback to
          // amount applies only when grossAmount is absent.
          for (IcarusTxn txn : (List<IcarusTxn>) revenue.recent) {
              recentJson.put(new JSONObject().put("amount", txn.getAmount()).put("grossAmount", txn.getGrossAmount())
                      .put("status", txn.getStatus()).put("description", txn.getDescription())
                      .put("whenIso", txn.getWhenIso()).put("product", txn.getProduct())
                      .put("chargeId", txn.getChargeId()).put("customerId", txn.getCustomerId())
                      .put("customerName", txn.getCustomerName()).put("customerEmail", txn.getCustomerEmail())
                      .put("country", txn.getCountry()));
          }
          revenueJson.put("recent", recentJson);
          json.put("revenue", revenueJson);
      }
      DashboardTrading trading = state.trading;
      if (trading != null) {
          JSONObject tradingJson = new JSONObject();
          tradingJson.put("balance", trading.balance);
          tradingJson.put("todayPnl", trading.todayPnl);
          tradingJson.put("monthPnl", trading.monthPnl);
          tradingJson.put("realizedPnl", trading.realizedPnl);
          tradingJson.put("wins", trading.wins);
          tradingJson.put("losses", trading.losses);
          tradingJson.put("winRate", trading.winRate);
          tradingJson.put("openTrades", trading.openTrades);
          tradingJson.put("curve", new JSONArray(trading.curve));
          JSONArray tradesJson = new JSONArray();
          for (DashboardTrade trade : (List<DashboardTrade>) trading.recent) {
              // Trades are written with asset, result and realizedPnl keys, the same names parse
              // reads.
              tradesJson.put(new JSONObject().put("asset", trade.asset).put("result", trade.result).put("realizedPnl", trade.realizedPnl));
          }
          tradingJson.put("recent", tradesJson);
          json.put("trading", tradingJson);
      }
      DashboardSystem system = state.system;
      if (system != null) {
          JSONObject systemJson = new JSONObject();
          systemJson.put("done", system.done);
          systemJson.put("total", system.total);
          // The pending list is written as it stands; parse empties it if the file is read on a
          // later day.
          systemJson.put("pending", new JSONArray(system.pending));
          systemJson.put("penaltyPending", system.penaltyPending);
          systemJson.put("rank", system.rank);
          systemJson.put("ovr", system.ovr);
          systemJson.put("streakDays", system.streakDays);
          json.put("system", systemJson);
      }
      DashboardExpense expenses = state.expenses;
      if (expenses != null) {
          JSONObject expensesJson = new JSONObject();
          expensesJson.put("monthTotalUsd", expenses.monthTotalUsd);
          expensesJson.put("count", expenses.count);
          expensesJson.put("budgetUsd", expenses.budgetUsd);
          expensesJson.put("budgetPercent", expenses.budgetPercent);
          Object topCategory = expenses.topCategory;
          // A null top category becomes JSON null, which parse's isNull check turns back into
          // null.
          expensesJson.put("topCategory", topCategory == null ? JSONObject.NULL : topCategory);
          expensesJson.put("topCategoryUsd", expenses.topCategoryUsd);
          expensesJson.put("monthly", new JSONArray((java.util.Collection) expenses.monthly));
          json.put("expenses", expensesJson);
      }
      DashboardWorkouts workouts = state.workouts;
      if (workouts != null) {
          JSONObject workoutsJson = new JSONObject();
          workoutsJson.put("doneCount", workouts.doneCount);
          workoutsJson.put("loggedMinutes", workouts.loggedMinutes);
          workoutsJson.put("loggedCalories", workouts.loggedCalories);
          workoutsJson.put("loggedTypes", new JSONArray(workouts.loggedTypes));
          JSONArray liftsJson = new JSONArray();
          for (DashboardLift lift : (List<DashboardLift>) workouts.lifts) {
              // Lifts are written in list order with their done and verified flags, which parse
              // keeps only on the same day.
              liftsJson.put(new JSONObject().put("exercise", lift.exercise).put("target", lift.target).put("sets", lift.sets)
                      .put("done", lift.done).put("verified", lift.verified));
          }
          workoutsJson.put("lifts", liftsJson);
          json.put("workouts", workoutsJson);
      }
      return json;
  }

  /**
   * Serializes the whole state to "dashboard-board.json" under the app's files directory,
   * replacing the file's content with UTF-8 text. toJson runs before the write, so if
   * serialization throws, the existing file is left as it was.
   */
  public static void save(Context context, DashboardUiState state) {
      try {
          File file = new File(context.getFilesDir(), "dashboard-board.json");
          String json = toJson(state).toString();
          // writeText overwrites the file, creating it if needed, rather than appending to it.
          FilesKt.writeText(file, json, kotlin.text.Charsets.UTF_8);
      } catch (Exception e) {
          // saving is best effort; errors are ignored
      }
  }
}
