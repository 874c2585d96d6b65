/*
 * Takes one reading per round from each of the device's default light, magnetic field, proximity,
 * pressure and humidity sensors and hands it to a SysStateMonitor. stPrepare resets every value to
 * an unset sentinel and registers the inner listener for each present sensor. The listener stores
 * the first event per sensor, releases one semaphore permit and unregisters that sensor.
 * stAddSample then waits for as many permits as there are sensors, builds a SensorRecord from
 * whatever arrived, passes it to the monitor and unregisters the listener. The sentinel fields and
 * the semaphore are shared between the listener callbacks and collectSample.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.telephony.SysStateMonitor;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class SensorSampler extends StateSampler {
   /**
    * Set as a field initializer so it is ready before the constructor body looks sensors up.
    */
   public final SensorManager sensorManager = SystemServices.getSensorManager();
   public final Sensor lightSensor;
    public final Sensor magneticSensor;
    public final Sensor proximitySensor;
    /**
     * Zero when there is no proximity sensor; used as the divisor when proximity is turned into a
     * percentage.
     */
    public final float proximityMaxRange;
    /**
     * Number of non-null sensors, which is how many permits collectSample waits for.
     */
    public final int sensorCount;
    public final SensorEventListenerImpl listener;
    /**
     * Starts with no permits, and each sensor's first reading in a round adds one.
     */
    public final Semaphore sampleSignal;
    public final Sensor pressureSensor;
    public final Sensor humiditySensor;
    /**
     * Latest stored reading per sensor for the current round: NaN for the magnetic axes, -32768
     * for short values and -128 for byte values mean nothing has arrived yet.
     */
    public float magneticX;
    public float magneticY;
    public float magneticZ;
    public short lightLux;
    public byte proximityPercent;
    public short pressure;
    public byte humidity;

    public SensorSampler() {
        lightSensor = sensorManager.getDefaultSensor(5);
        magneticSensor = sensorManager.getDefaultSensor(2);
        proximitySensor = sensorManager.getDefaultSensor(8);
        // A missing sensor is not dereferenced; its range is taken as 0.
        proximityMaxRange = proximitySensor == null ? 0.0F : proximitySensor.getMaximumRange();
        pressureSensor = sensorManager.getDefaultSensor(6);
        humiditySensor = sensorManager.getDefaultSensor(12);
        int count = 0;
        if (lightSensor != null) {
            ++count;
        }

        if (magneticSensor != null) {
            ++count;
        }

        if (proximitySensor != null) {
            ++count;
        }

        if (pressureSensor != null) {
            ++count;
        }

        if (humiditySensor != null) {
            ++count;
        }

        sensorCount = count;
        listener = new SensorEventListenerImpl();
        sampleSignal = new Semaphore(0);
        magneticZ = Float.NaN;
        magneticY = Float.NaN;
        magneticX = Float.NaN;
        lightLux = -32768;
        proximityPercent = -128;
        pressure = -32768;
        humidity = -128;
    }

    // Waits up to one second for every present sensor to report once; returns null if none did.
    public final SensorRecord collectSample(ServiceStateRecord record) {
        SensorRecord result = null;
        try {
            // tryAcquire is all-or-nothing, so on timeout no permits are taken. For example, with
            // 3 sensors of which 2 reported, it times out with 2 permits still available, and a
            // record is built with the third sensor's field still at its sentinel.
            if (!sampleSignal.tryAcquire(sensorCount, 1000L, TimeUnit.MILLISECONDS)) {
                if (sampleSignal.availablePermits() == 0) return null;
            }
            // Fields are read as they stand, so a sensor that did not report contributes its unset
            // sentinel.
            result = new SensorRecord(
                    lightLux,
                    magneticX,
                    magneticY,
                    magneticZ,
                    proximityPercent,
                    pressure,
                    humidity
            );
            return result;
        } catch (InterruptedException e) {
            // An interrupted wait is treated like a round with no readings.
            return null;
        }
    }

    public final void reset() {
        magneticZ = Float.NaN;
        magneticY = Float.NaN;
        magneticX = Float.NaN;
        lightLux = (short) -32768;
        // One unset value serves both byte fields.
        byte unsetByte = (byte) -128;
        proximityPercent = unsetByte;
        pressure = (short) -32768;
        humidity = unsetByte;
        // Clears permits left over from an earlier round, for example after a timeout that took
        // none, so they are not counted toward this round.
        sampleSignal.drainPermits();
        // Registration comes after the reset, so an early event cannot be overwritten by a
        // sentinel; absent sensors are skipped.
        registerIfPresent(sensorManager, listener, lightSensor);
        registerIfPresent(sensorManager, listener, magneticSensor);
        registerIfPresent(sensorManager, listener, proximitySensor);
        registerIfPresent(sensorManager, listener, pressureSensor);
        registerIfPresent(sensorManager, listener, humiditySensor);
    }

    /**
     * Sampling is driven by stPrepare and stAddSample; start and stop do nothing.
     */
    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void stAddSample(SysStateMonitor monitor, ServiceStateRecord record) {
        SensorRecord sample = this.collectSample(record);
        // The sample may be null and is handed on as is.
        monitor.addSampleEntry(record, sample);
        // Removes the listener from every sensor, including those that never reported this round.
        sensorManager.unregisterListener(listener);
    }

    @Override
    public void stPrepare() {
        // With no sensors, reset is skipped. collectSample then gets tryAcquire(0, ...) at once
        // and returns a record of constructor sentinels.
        if (this.sensorCount > 0) {
            this.reset();
        }
    }

    public static byte computePercent(float value, float maxRange, String name) {
        byte percent = toPercent(value, maxRange, name);
        return percent;
    }

    public static short toShort(float value) {
        short result = toShortValue(value);
        return result;
    }

    /**
     * A negative reading with a positive range is clamped to 0. For example, 3 with range 5 gives
     * 60. Any result outside 0 to 100 after the byte cast is logged and replaced by -128, the
     * unset sentinel.
     */
    public static byte toPercent(float value, float maxRange, String name) {
        if (value < 0.0F && maxRange > 0.0F) {
            value = 0.0F;
        }

        byte percent = (byte) ((int) (value / maxRange * 100.0F));
        if (0 <= percent && percent < 101) {
            return percent;
        } else {
            Logger2.debugFormatted("NCsysStateDevSensors", name + " value: %f max: %f", value, maxRange);
            return (byte) -128;
        }
    }

    public static short toShortValue(float value) {
        // Values at or beyond the short bounds map to -32768, the unset sentinel; others are
        // truncated, so 123.9 becomes 123.
        return !(value >= Short.MAX_VALUE) && !(value <= Short.MIN_VALUE) ? (short) (int) value : (short) -32768;
    }

    public static void registerIfPresent(SensorManager manager, SensorEventListenerImpl listener, Sensor sensor) {
        if (sensor != null) {
            // Uses the UI delay rate; absent sensors are skipped so the count and the
            // registrations agree.
            manager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    // Takes the first reading of each sensor, signals it and stops listening to that sensor.
    public final class SensorEventListenerImpl implements SensorEventListener {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {}

        @Override
        public void onSensorChanged(SensorEvent event) {
            SensorManager manager;
            SensorEventListenerImpl eventListener;
            Sensor sensor;
            // Each case stores only when its field still holds the unset sentinel, so further
            // events that arrive before unregistering takes effect are ignored.
            switch(event.sensor.getType()) {
                case 2: // magnetic field
                    if (!Float.isNaN(SensorSampler.this.magneticX)) {
                        return;
                    }

                    SensorSampler.this.magneticX = event.values[0];
                    SensorSampler.this.magneticY = event.values[1];
                    SensorSampler.this.magneticZ = event.values[2];
                    SensorSampler.this.sampleSignal.release();
                    manager = SensorSampler.this.sensorManager;
                    eventListener = SensorSampler.this.listener;
                    sensor = SensorSampler.this.magneticSensor;
                    break;
                case 5: // light
                    if (SensorSampler.this.lightLux != -32768) {
                        return;
                    }

                    SensorSampler.this.lightLux = SensorSampler.toShort(event.values[0]);
                    SensorSampler.this.sampleSignal.release();
                    manager = SensorSampler.this.sensorManager;
                    eventListener = SensorSampler.this.listener;
                    sensor = SensorSampler.this.lightSensor;
                    break;
                case 6: // pressure
                    if (SensorSampler.this.pressure != -32768) {
                        return;
                    }

                    // Negative pressure is clamped to 0 before being truncated to a short.
                    SensorSampler.this.pressure = (short)(int)Math.max(0.0F, event.values[0]);
                    SensorSampler.this.sampleSignal.release();
                    manager = SensorSampler.this.sensorManager;
                    eventListener = SensorSampler.this.listener;
                    sensor = SensorSampler.this.pressureSensor;
                    break;
                case 8: // proximity
                    if (SensorSampler.this.proximityPercent != -128) {
                        return;
                    }

                    // The proximity sensor is non-null here, because events come only from
                    // registered sensors.
                    byte percent = SensorSampler.computePercent(event.values[0], SensorSampler.this.proximityMaxRange, SensorSampler.this.proximitySensor.getName());
                    SensorSampler.this.proximityPercent = percent;
                    SensorSampler.this.sampleSignal.release();
                    manager = SensorSampler.this.sensorManager;
                    eventListener = SensorSampler.this.listener;
                    sensor = SensorSampler.this.proximitySensor;
                    break;
                case 12: // relative humidity
                    if (SensorSampler.this.humidity != -128) {
                        return;
                    }

                    // Negative humidity is clamped to 0 and truncated, so 45.7 becomes 45.
                    SensorSampler.this.humidity = (byte)(int)Math.max(0.0F, event.values[0]);
                    SensorSampler.this.sampleSignal.release();
                    manager = SensorSampler.this.sensorManager;
                    eventListener = SensorSampler.this.listener;
                    sensor = SensorSampler.this.humiditySensor;
                    break;
                default:
                    // Unregistered types are not expected; with assertions off they return without
                    // signaling or unregistering.
                    assert false;
                    return;
            }

            // Unregisters only this sensor, so the others keep reporting until they deliver their
            // own first reading.
            manager.unregisterListener(eventListener, sensor);
        }
    }
}
