/*
 * Binds a list of Weather objects to card rows in a RecyclerView, one row per list entry. Each
 * bind reads the Weather at that position and fills the icon, a day label, the condition with its
 * description, the rounded temperature, humidity, min/max temperature and wind speed.
 * WeatherTodoHolder finds the row's views once when it is created.
 */
package com.renrinex.pmc.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrinex.pmc.R;
import com.renrinex.pmc.model.Weather;
import com.renrinex.pmc.utils.WeatherHttpClient;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class WeatherRecyclerViewAdapter extends RecyclerView.Adapter<WeatherRecyclerViewAdapter.WeatherTodoHolder> {
    /**
     * Held by reference; getItemCount reads its size, so changes made to it elsewhere appear only
     * after a notify call.
     */
    private List<Weather> weatherList;
    private Context context;

    public WeatherRecyclerViewAdapter(Context context,List<Weather> weatherList) {
        this.context = context;
        this.weatherList = weatherList;
    }

    @Override
    public WeatherTodoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.weatherxml, parent, false);
        return new WeatherTodoHolder(itemView);
    }

    @Override
    public void onBindViewHolder(WeatherTodoHolder holder, int position) {
        Weather weather = weatherList.get(position);

        byte[] img = weather.iconData;

        // The icon is shown only when icon bytes exist. Otherwise any pending load is cancelled and
        // the image is cleared. The decoded bytes are shown first, then Picasso loads the remote
        // icon for the same condition code into the same view.
        if(img!=null && img.length>0){
            Bitmap myBitmap = BitmapFactory.decodeByteArray(img, 0, img.length);
            holder.imgView.setImageBitmap(myBitmap);
            // The icon URL is built from the condition's icon code and passed through
            // WeatherHttpClient.serviceUrl; the result is resized to 150x150 and the memory cache
            // is skipped, so each bind fetches it again.
            Picasso.with(context)
                    .load(WeatherHttpClient.serviceUrl("http://openweathermap.org/img/w/"+weather.currentCondition.getIcon()+".png"))
                    .resize(150, 150)
                    .skipMemoryCache()
                    .placeholder(null)
                    .into(holder.imgView);
        }else{
            // Cancelling matters because holders are recycled: without it, a load started for an
            // earlier row could finish into this row's image.
            Picasso.with(context).cancelRequest(holder.imgView);
            holder.imgView.setImageDrawable(null);
        }
        String sourceFormat = "yyyy-MM-dd HH:mm:ss";
        String convertedFormat = "EEE MMM,dd";
        // Parsing uses the English locale, but the output pattern below uses the device's default
        // locale, so day and month names follow the device language.
        SimpleDateFormat inputFormat = new SimpleDateFormat(sourceFormat, Locale.ENGLISH);
        try {
            SimpleDateFormat Period = new SimpleDateFormat(convertedFormat);
            // A null date shows "Today" only at position 0; at any other position the null reaches
            // parse, which throws, and the catch then sets the raw null text.
            if(weather.currentCondition.getDateText() ==null && position ==0){
                holder.cityText.setText("Today");
            }else{
                String datenam =Period.format(inputFormat.parse(weather.currentCondition.getDateText()));
                holder.cityText.setText(""+datenam);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // When parsing fails, the unconverted date text is shown as it came.
            holder.cityText.setText(weather.currentCondition.getDateText());
            }
        holder.condDescr.setText(weather.currentCondition.getCondition() + "(" + weather.currentCondition.getDescr() + ")");
        // The temperature is rounded to the nearest whole number before the Celsius sign is added,
        // so 24.6 shows as "25℃", while min and max below are shown unrounded.
        holder.temp.setText(Math.round(weather.temperature.getTemp()) + "\u2103");
        holder.hum.setText("Humidity :" + weather.currentCondition.getHumidity()+"%");
        holder.minmaxtext.setText(weather.temperature.getMinTemp() + "\u2103/" + weather.temperature.getMaxTemp() + "\u2103");
        holder.windSpeed.setText("Wind :" + weather.wind.getSpeed() +" mps");
    }

     @Override
    public int getItemCount() {
        return weatherList.size();
    }

    /**
     * Looks up all seven views once per inflated row so onBindViewHolder only sets their content.
     */
    public class WeatherTodoHolder extends RecyclerView.ViewHolder {
        private ImageView imgView;
        private TextView condDescr, temp, hum, minmaxtext,windSpeed,cityText;

        public WeatherTodoHolder(View itemView) {
            super(itemView);
            cityText = (TextView) itemView.findViewById(R.id.dayText);
            condDescr = (TextView) itemView.findViewById(R.id.DescText);
            temp = (TextView) itemView.findViewById(R.id.tempText);
            hum = (TextView) itemView.findViewById(R.id.huimidityText);
            minmaxtext = (TextView) itemView.findViewById(R.id.minmaxTempText);
            windSpeed = (TextView) itemView.findViewById(R.id.windText);
            imgView = (ImageView) itemView.findViewById(R.id.wthrImage);
        }
    }
}
