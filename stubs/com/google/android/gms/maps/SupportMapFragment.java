// Stand-in for the Google Maps API class, which can't be had here: play-services-maps is not on the class path.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import unnamed.BitmapDescriptorFactory;
import unnamed.LocalBitmapDescriptorFactory;

/**
 * Shows a GoogleMap as a plain surface: markers as pins (their icons), the device location as a dot;
 * taps go to the map's listeners. getMapAsync hands the map over on the main thread.
 */
public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (getContext() != null) {
                    BitmapDescriptorFactory.initialize(new LocalBitmapDescriptorFactory(getContext().getApplicationContext().getResources()));
                }
                callback.onMapReady(map);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        BitmapDescriptorFactory.initialize(new LocalBitmapDescriptorFactory(context.getApplicationContext().getResources()));
        FrameLayout frame = new FrameLayout(context);
        MapSurface surface = new MapSurface(context);
        map.view = surface;
        frame.addView(surface);
        if (map.uiSettings.myLocationButtonEnabled) {
            Button myLocation = new Button(context);
            myLocation.setText("\u25CE");
            myLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    map.onMyLocationButton();
                }
            });
            frame.addView(myLocation, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return frame;
    }

    @Override
    public void onDestroyView() {
        map.view = null;
        super.onDestroyView();
    }

    private final class MapSurface extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private long downTime;

        MapSurface(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.rgb(232, 228, 216));
            Projection projection = map.getProjection();
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(24);
            canvas.drawText("Map " + map.camera.target + " zoom " + map.camera.zoom, 8, getHeight() - 12, paint);
            for (Marker marker : map.markers) {
                if (!marker.isVisible()) {
                    continue;
                }
                Point p = projection.toScreenLocation(marker.getPosition());
                Object icon = marker.icon == null ? null : marker.icon.getWrappedObject();
                if (icon instanceof LocalBitmapDescriptorFactory.WrappedBitmap && ((LocalBitmapDescriptorFactory.WrappedBitmap) icon).bitmap != null) {
                    android.graphics.Bitmap bitmap = ((LocalBitmapDescriptorFactory.WrappedBitmap) icon).bitmap;
                    canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() / 2f, p.y - bitmap.getHeight(), null);
                } else {
                    paint.setColor(Color.RED);
                    canvas.drawCircle(p.x, p.y, 12, paint);
                }
            }
            if (map.getMyLocation() != null) {
                Point p = projection.toScreenLocation(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
                paint.setColor(Color.BLUE);
                canvas.drawCircle(p.x, p.y, 10, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downTime = event.getEventTime();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                boolean longPress = event.getEventTime() - downTime >= ViewConfiguration.getLongPressTimeout();
                map.onTap((int) event.getX(), (int) event.getY(), longPress);
            }
            return true;
        }
    }
}
