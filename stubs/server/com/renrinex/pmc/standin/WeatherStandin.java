/*
 * Stand-in for the outside weather service (not the real one) that the app's WeatherHttpClient
 * calls; served by the server stand-in under <base>weather/ (the setting pmc.weather points
 * WeatherHttpClient there). It answers in the shape the app reads:
 *   data/2.5/weather?lat=..&lon=..[&units=metric|imperial]  the weather now
 *   data/2.5/forecast?lat=..&lon=..[&units=..]              {list: [3-hourly entries with dt_txt]} for 5 days
 *   img/w/<icon>.png                                         the condition icon
 * The weather is computed from the place and the time with a plain climate model (warmer near the
 * equator and in the afternoon, seasons by hemisphere, humidity and wind varying with place and
 * day); it is not a forecast. Temperatures are Kelvin unless units asks for metric or imperial.
 */
package com.renrinex.pmc.standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class WeatherStandin {

    private static final DateTimeFormatter DT_TXT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** data/2.5/weather or data/2.5/forecast. */
    PmcService.Reply data(String kind, String query) {
        Map<String, String> params = new HashMap<>();
        for (String pair : (query == null ? "" : query).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        // Only lat, lon and units are read, so any API key sent with the request is ignored; the
        // public weather service answers 401 when the key is missing or invalid.
        Double lat = number(params.get("lat"));
        Double lon = number(params.get("lon"));
        if (lat == null || lon == null || Math.abs(lat) > 90 || Math.abs(lon) > 180) {
            return error(400, "wrong latitude or longitude");
        }
        String units = params.getOrDefault("units", "standard");
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS);
        if (kind.equals("weather")) {
            JsonObject today = entry(lat, lon, now, units);
            today.addProperty("cod", 200);
            return PmcService.Reply.json(200, today);
        }
        JsonArray list = new JsonArray();
        LocalDateTime slot = now.truncatedTo(ChronoUnit.HOURS).withHour(now.getHour() / 3 * 3).plusHours(3);
        for (int i = 0; i < 40; i++, slot = slot.plusHours(3)) {
            JsonObject item = entry(lat, lon, slot, units);
            item.addProperty("dt_txt", DT_TXT.format(slot));
            list.add(item);
        }
        JsonObject forecast = new JsonObject();
        forecast.addProperty("cod", "200");
        forecast.addProperty("cnt", list.size());
        forecast.add("list", list);
        return PmcService.Reply.json(200, forecast);
    }

    /** img/w/<icon>.png: a sun, a cloud or a rain cloud, dimmer for night icons ("..n"). */
    PmcService.Reply icon(String code) throws IOException {
        if (!code.matches("\\d\\d[dn]")) {
            return PmcService.Reply.notFound("Not found.");
        }
        boolean night = code.endsWith("n");
        BufferedImage image = new BufferedImage(50, 50, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        int kind = Integer.parseInt(code.substring(0, 2));
        if (kind <= 2) {
            g.setColor(night ? new Color(220, 220, 160) : new Color(250, 180, 30));
            g.fillOval(10, 10, 30, 30);
        }
        if (kind >= 2) {
            g.setColor(night ? new Color(120, 120, 130) : new Color(200, 200, 210));
            g.fillOval(8, 22, 22, 16);
            g.fillOval(20, 16, 24, 22);
        }
        if (kind >= 9) {
            g.setColor(new Color(40, 110, 220));
            for (int x = 14; x <= 36; x += 8) {
                g.drawLine(x, 40, x - 3, 47);
            }
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new PmcService.Reply(200, "image/png", png.toByteArray());
    }

    /** One entry {dt, weather:[{id, main, description, icon}], main:{temp, temp_min, temp_max, humidity}, wind:{speed}}. */
    private static JsonObject entry(double lat, double lon, LocalDateTime utc, String units) {
        int day = utc.getDayOfYear();
        double localHour = (utc.getHour() + utc.getMinute() / 60.0 + lon / 15.0 + 24) % 24;
        double season = Math.cos(2 * Math.PI * (day - 196) / 365.0) * Math.signum(lat) * Math.min(1, Math.abs(lat) / 30);
        double celsius = 31 - 0.45 * Math.abs(lat) + 7 * season + 5 * Math.sin(2 * Math.PI * (localHour - 9) / 24);
        double humidity = 45 + 40 * Math.abs(Math.sin(Math.toRadians(lat * 7 + lon * 3) + day * 0.7));
        double wind = 1 + 5 * Math.abs(Math.sin(Math.toRadians(lon * 5 - lat) + day * 0.3));
        boolean night = localHour < 6 || localHour >= 18;
        String main;
        String description;
        String icon;
        int id;
        // Humidity alone picks one of three conditions here: light rain, scattered clouds or clear
        // sky. The public service also reports other conditions, such as snow, thunderstorms and
        // mist, with their own ids and icon codes, so those are never produced.
        if (humidity > 78) {
            main = "Rain";
            description = "light rain";
            icon = "10";
            id = 500;
        } else if (humidity > 62) {
            main = "Clouds";
            description = "scattered clouds";
            icon = "03";
            id = 802;
        } else {
            main = "Clear";
            description = "clear sky";
            icon = "01";
            id = 800;
        }
        JsonObject condition = new JsonObject();
        condition.addProperty("id", id);
        condition.addProperty("main", main);
        condition.addProperty("description", description);
        condition.addProperty("icon", icon + (night ? "n" : "d"));
        JsonArray weather = new JsonArray();
        weather.add(condition);
        JsonObject values = new JsonObject();
        values.addProperty("temp", temperature(celsius, units));
        values.addProperty("temp_min", temperature(celsius - 1.5, units));
        values.addProperty("temp_max", temperature(celsius + 1.5, units));
        values.addProperty("humidity", Math.round(humidity));
        JsonObject windValues = new JsonObject();
        windValues.addProperty("speed", Math.round(wind * ("imperial".equals(units) ? 2.237 : 1) * 100) / 100.0);
        JsonObject coord = new JsonObject();
        coord.addProperty("lat", lat);
        coord.addProperty("lon", lon);
        // The entry holds only coord, dt, weather, main and wind. The public current-weather reply
        // also carries further fields, such as the place name, sys, visibility and clouds, which
        // never appear here.
        JsonObject entry = new JsonObject();
        entry.add("coord", coord);
        entry.addProperty("dt", utc.toEpochSecond(ZoneOffset.UTC));
        entry.add("weather", weather);
        entry.add("main", values);
        entry.add("wind", windValues);
        return entry;
    }

    private static double temperature(double celsius, String units) {
        double value = "metric".equals(units) ? celsius : "imperial".equals(units) ? celsius * 9 / 5 + 32 : celsius + 273.15;
        return Math.round(value * 100) / 100.0;
    }

    private static Double number(String text) {
        try {
            return text == null ? null : Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static PmcService.Reply error(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("cod", String.valueOf(code));
        reply.addProperty("message", message);
        return PmcService.Reply.json(code, reply);
    }
}
