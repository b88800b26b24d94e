/*
 * Groups one day's forecast into three nested parts (condition, temperature and wind) plus raw
 * icon bytes. The parts are public fields that exist from construction, so a caller fills a
 * Weather by calling setters on weather.currentCondition, weather.temperature and weather.wind.
 * There is no required call order.
 */
package com.renrinex.pmc.model;

/**
 * One day of a weather forecast as shown by WeatherRecyclerViewAdapter: the condition, the
 * temperatures (degrees Celsius), the wind (metres per second) and the condition icon.
 */
public class Weather {
    /**
     * Each part is created with the Weather, so on a new instance it is not null and can be filled
     * at once.
     */
    public CurrentCondition currentCondition = new CurrentCondition();
    public Temperature temperature = new Temperature();
    public Wind wind = new Wind();
    /**
     * Stays null until image bytes are assigned.
     */
    public byte[] iconData;

    /**
     * Date text, condition name and description, icon code and humidity (percent).
     */
    public static class CurrentCondition {
        private String dateText;
        private String condition;
        private String descr;
        /**
         * The icon code is text; the byte data goes separately in Weather.iconData.
         */
        private String icon;
        /**
         * humidity is a float, and it is 0 until set.
         */
        private float humidity;

        public String getDateText() {
            return dateText;
        }

        public void setDateText(String dateText) {
            this.dateText = dateText;
        }

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public float getHumidity() {
            return humidity;
        }

        public void setHumidity(float humidity) {
            this.humidity = humidity;
        }
    }

    /**
     * Three temperatures in the same unit; nothing here checks that minTemp is at most temp or
     * that temp is at most maxTemp.
     */
    public static class Temperature {
        private float temp;
        private float minTemp;
        private float maxTemp;

        public float getTemp() {
            return temp;
        }

        public void setTemp(float temp) {
            this.temp = temp;
        }

        public float getMinTemp() {
            return minTemp;
        }

        public void setMinTemp(float minTemp) {
            this.minTemp = minTemp;
        }

        public float getMaxTemp() {
            return maxTemp;
        }

        public void setMaxTemp(float maxTemp) {
            this.maxTemp = maxTemp;
        }
    }

    /**
     * Only the speed is kept, not the direction.
     */
    public static class Wind {
        private float speed;

        public float getSpeed() {
            return speed;
        }

        public void setSpeed(float speed) {
            this.speed = speed;
        }
    }
}
