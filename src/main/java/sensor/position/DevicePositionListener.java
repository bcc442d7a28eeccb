/*
 * Decides from accelerometer readings whether the device is held in a viewing position, and pauses
 * or resumes a video ad to match. Every sample adds absolute X, Y and Z to running sums and
 * refreshes azimuth and pitch. At most once a second, onSensorChanged turns the sums into averages
 * while target is null. Once a target is set and active, it compares the current angles with an
 * inclination built from those averages via getAxisOffsets, isAngleInRange and isFacingUser, then
 * drives the presenter's tag, events and playback. reset() clears the sums after idleTimeoutMillis
 * without a viewing position.
 */
package sensor.position;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.WindowManager;

import display.AdDisplayType;
import ad.campaign.Campaign;
import app.config.AppConfig;
import ad.view.VideoLayout;
import logging.Logger2;
import ads.manager.AdManager;
import ad.cards.VideoAdPresenter;
import app.audio.SessionCallback;

public class DevicePositionListener implements SensorEventListener, SessionCallback {
    public static SessionCallback instance;
    /**
     * Half-width in degrees of the window around the average inclination; an average of 10 gives a
     * window from 340 to 40, running through 0.
     */
    private static final int AVG_INCLINATION_THRESHOLD = 30;
    /**
     * These are the positionState values; a state is logged only when a check first enters it.
     */
    private static final int POSITION_RESET = 0;
    private static final int POSITION_AVG_INCLINATION = 1;
    private static final int POSITION_FACE_DOWN = 2;
    private static final int POSITION_FLAT = 3;
    public final StringBuilder buffer = new StringBuilder(16);
    /**
     * Two minutes without a viewing position makes onSensorChanged call reset().
     */
    public int idleTimeoutMillis = 120000;
    /**
     * While null, checks only build averages; otherwise both verdict branches cast it to
     * VideoAdPresenter.
     */
    public SensorCallbacks target;
    public long lastCheckTime;
    /**
     * Time of the last check that found a viewing position, or of reset(); the idle timeout counts
     * from here.
     */
    public long lastChangeTime;
    public long lastSensorTime;
    /**
     * Rounded means of |X| and |Y| since the last reset, recomputed only while target is null, so
     * they are never negative.
     */
    public double avgX;
    public double avgY;
    public double lastZ;
    public double sumAbsX;
    public double sumAbsY;
    public double sumAbsZ;
    /**
     * Static, so all instances share one count that reset() clears; it is incremented before any
     * division, so averaging never divides by zero.
     */
    public static long sampleCount;
    /**
     * Holds a copy of the latest accelerometer reading; other sensor types reuse the previous
     * values.
     */
    public float[] gravity = new float[3];
    /**
     * 1 and 3 compare azimuth and 0 and 2 compare pitch; other values never count as near the
     * average or as facing the user.
     */
    public int orientation;
    public SensorManager sensorManager;
    /**
     * Selects the getAxisOffsets flags: 0 inverts X, 2 inverts Y, 1 and 3 use neither, and other
     * values leave both offsets at zero.
     */
    public int axisMode = -1;
    public float accelX = 0.0F;
    public float accelY = 0.0F;
    public float accelZ = 0.0F;
    public double azimuth;
    public double pitch;
    /**
     * While true, every check counts as viewing whatever the angles; reset() sets it.
     */
    public boolean resetRequested = false;
    public int positionState = -1;
    /**
     * Target checks run only while this is true; lastCheckTime still advances when it is false.
     */
    public boolean active = false;

    @Override
    public void onSensorChanged(SensorEvent event) {
        Sensor sensor = event.sensor;
        sampleCount++;
        lastSensorTime = System.currentTimeMillis();
        // Type 1 is Sensor.TYPE_ACCELEROMETER.
        if (sensor.getType() == 1) {
            gravity = event.values.clone();
        }
        if (gravity != null) {
            AdDisplayType nativeType = AdDisplayType.NATIVE;
            accelX = gravity[0];
            accelY = gravity[1];
            accelZ = gravity[2];
            sumAbsX += Math.abs(accelX);
            sumAbsY += Math.abs(accelY);
            sumAbsZ += Math.abs(accelZ);
            azimuth = calcAzimuth(accelX, accelZ);
            pitch = calcPitch(accelY, accelZ);
            // Samples within 1000 ms of the last check only update the sums and angles.
            if (lastSensorTime - lastCheckTime >= 1000) {
                if (target == null) {
                    // Example: sumAbsX 19.6 over 2 samples averages 9.8, stored as 10.
                    avgX = Math.round(sumAbsX / sampleCount);
                    avgY = Math.round(sumAbsY / sampleCount);
                    lastZ = accelZ;
                } else if (active) {
                    double[] offsets = new double[2];

                    switch (axisMode) {
                        default:
                            break;

                        case 0:
                            offsets = getAxisOffsets(true, false);
                            break;

                        case 1:
                            offsets = getAxisOffsets(false, false);
                            break;

                        case 2:
                            offsets = getAxisOffsets(false, true);
                            break;

                        case 3:
                            offsets = getAxisOffsets(false, false);
                            break;
                    }

                    double offsetX = offsets[0];
                    double offsetY = offsets[1];
                    // Example: orientation 1 with no flags, avgX 2 and avgY 9 gives offsets {2,
                    // -9}; with lastZ 0, calcAzimuth gives -90 degrees, stored as 270.
                    double avgInclination = orientation != 0 && orientation != 2
                            ? calcAzimuth(offsetX, lastZ)
                            : calcPitch(offsetY, lastZ);

                    boolean inViewingPosition;
                    if (resetRequested) {
                        if (positionState != POSITION_RESET) {
                            Logger2.log("DevicePosition = reset enabled");
                            positionState = POSITION_RESET;
                        }
                        inViewingPosition = true;
                    } else {
                        // Each bound is wrapped once into 0..360; the Normalized copies end up
                        // equal to the wrapped minAvg and maxAvg.
                        double minAvg = avgInclination - AVG_INCLINATION_THRESHOLD;
                        double maxAvg = AVG_INCLINATION_THRESHOLD + avgInclination;

                        double minAvgNormalized = minAvg;
                        if (minAvgNormalized < 0) minAvgNormalized += 360.0D;
                        else if (minAvgNormalized > 360.0D) minAvgNormalized -= 360D;

                        double maxAvgNormalized = maxAvg;
                        if (maxAvgNormalized < 0.0D) maxAvgNormalized += 360D;
                        else if (maxAvgNormalized > 360.0D) maxAvgNormalized -= 360D;

                        if (minAvg < 0.0D) minAvg += 360D;
                        else if (minAvg > 360D) minAvg -= 360D;

                        if (maxAvg < 0.0D) maxAvg += 360D;
                        else if (maxAvg > 360D) maxAvg -= 360D;

                        boolean closeToAverage;
                        if (orientation == 1 || orientation == 3) {
                            closeToAverage = isAngleInRange(azimuth, minAvgNormalized, maxAvgNormalized) && isFacingUser(true);
                        } else {
                            closeToAverage = (orientation == 0 || orientation == 2) && isAngleInRange(pitch, minAvg, maxAvg) && isFacingUser(true);
                        }

                        if (closeToAverage) {
                            if (positionState != POSITION_AVG_INCLINATION) {
                                Logger2.log("DevicePosition = close to average : avgInclination :" + avgInclination);
                                positionState = POSITION_AVG_INCLINATION;
                            }
                            inViewingPosition = true;
                        } else if (Math.abs(Math.round(accelX)) > 0 || Math.abs(Math.round(accelY)) > 0) {
                            if (isFacingUser(false)) {
                                if (positionState != POSITION_FACE_DOWN) {
                                    Logger2.log("DevicePosition = facing user");
                                    positionState = POSITION_FACE_DOWN;
                                }
                                inViewingPosition = true;
                            } else {
                                inViewingPosition = false;
                            }
                        } else {
                            // X and Y both round to zero, so the device lies flat and never counts
                            // as viewing; the comparison only decides whether FLAT is recorded.
                            double flatInclination = 0.0;

                            if (orientation == 1 || orientation == 3)
                                flatInclination = calcAzimuth(accelX, accelZ);
                            else if (orientation == 0 || orientation == 2)
                                flatInclination = calcPitch(accelY, accelZ);

                            boolean inclinationChanged = ((orientation == 1 || orientation == 3) && flatInclination != avgInclination) || ((orientation == 0 || orientation == 2) && flatInclination != avgInclination);

                            if (inclinationChanged && positionState != POSITION_FLAT) {
                                Logger2.log("DevicePosition = has become flat");
                                positionState = POSITION_FLAT;
                            }
                            inViewingPosition = false;
                        }
                    }

                    if (inViewingPosition) {
                        VideoAdPresenter presenter = (VideoAdPresenter) target;
                        // NATIVE ads skip the presenter UI changes but still refresh
                        // lastChangeTime below.
                        if (nativeType != presenter.adConfig.displayType) {
                            // 8 is View.GONE.
                            presenter.setTagVisibility("tellalin_tag_device_idle", 8);
                            VideoLayout videoLayout = presenter.screen;
                            // Playback actions need a screen, no visible feedback popup and a
                            // video that is not playing.
                            if (videoLayout != null && videoLayout.getTellalinFeedbackLayout() != null
                                    && !presenter.screen.getTellalinFeedbackLayout().isPopupVisible()
                                    && !presenter.screen.getTellalinVideoView().isPlaying()) {
                                Campaign campaign = presenter.campaign;
                                if (campaign != null) {
                                    // Placement 0 only logs, 1 records event 1, and 2 also hides
                                    // the tag and resumes playback.
                                    if ("0".equals(campaign.getPlacementId())) {
                                        Logger2.log("Started PlayBack No Recording No Action");
                                    } else if ("1".equals(presenter.campaign.getPlacementId())) {
                                        Logger2.log("Started PlayBack Only Recording");
                                        presenter.appendEvent("1");
                                    } else if ("2".equals(presenter.campaign.getPlacementId())) {
                                        Logger2.log("Started PlayBack Recording and Tacking Action");
                                        presenter.appendEvent("1");
                                        presenter.setTagVisibility("tellalin_tag_device_idle", 8);
                                        presenter.resumeVideo(true);
                                    }
                                }
                            }
                        }
                        // Every viewing check restarts the idle timer, NATIVE ads included.
                        lastChangeTime = lastSensorTime;
                    } else {
                        VideoAdPresenter presenter = (VideoAdPresenter) target;
                        if (nativeType != presenter.adConfig.displayType && presenter.screen != null) {
                            presenter.screen.getScreenLayout().getTellalinIdleText()
                                    .setText(AppConfig.getInstance().prefs.getString("viewability_text", "Video Paused"));
                            // Placement 1 records event 0 on each check while the video plays;
                            // placement 2 records it, shows the tag (0 is View.VISIBLE) and
                            // pauses.
                            if (presenter.screen.getTellalinVideoView().isPlaying() && presenter.campaign != null) {
                                if ("0".equals(presenter.campaign.getPlacementId())) {
                                    Logger2.log("Stopped PlayBack No Recording No Action");
                                } else if ("1".equals(presenter.campaign.getPlacementId())) {
                                    Logger2.log("Stopped PlayBack Only Recording");
                                    presenter.appendEvent("0");
                                } else if ("2".equals(presenter.campaign.getPlacementId())) {
                                    Logger2.log("Stopped PlayBack Recording and Taking Action");
                                    presenter.appendEvent("0");
                                    presenter.setTagVisibility("tellalin_tag_device_idle", 0);
                                    presenter.pauseVideo();
                                }
                            }
                        }

                        // Example: lastChangeTime 10000 and lastSensorTime 130000 reach the 120000
                        // ms limit.
                        if (lastSensorTime - lastChangeTime >= idleTimeoutMillis)
                            reset();
                    }
                }

                // Set after every check, whatever branch ran.
                lastCheckTime = lastSensorTime;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    /**
     * Gives the angle of the X/Z pair in whole degrees from 0 to 359; ax 0 and az 9.81 give
     * atan2(-0.0, -9.81), which is -180 degrees, stored as 180.
     */
    public final double calcAzimuth(double ax, double az) {
        double a = Math.atan2(-ax, -az);
        a = Math.round(Math.toDegrees(a));
        if (a < 0) a += 360D;
        return a;
    }

    /**
     * Same computation on Y and Z.
     */
    public final double calcPitch(double ay, double az) {
        double p = Math.atan2(-ay, -az);
        p = Math.round(Math.toDegrees(p));
        if (p < 0) p += 360D;
        return p;
    }

    /**
     * Tests the shorter arc: if the span from start to end is 180 or more, the ends swap, and a
     * start above the end means the window wraps through 0. Example: (60, 265) spans 205, so it
     * swaps and accepts angles of at least 265 or at most 60; (95, 265) accepts 95 to 265; (0, 0)
     * accepts only 0.
     */
    public final boolean isAngleInRange(double angle, double start, double end) {
        double rangeSpan = (end - start) % 360;
        rangeSpan = (rangeSpan + 360.0D) % 360.0D;
        if (rangeSpan >= 180.0D) {
            double temp = start;
            start = end;
            end = temp;
        }
        return start <= end ? (angle >= start && angle <= end) : (angle >= start || angle <= end);
    }

    /**
     * Returns the default display's rotation, 0 to 3, or 0 when AdManager has no context or no
     * WindowManager.
     */
    public final int getDisplayRotation() {
        if (AdManager.getInstance().getContext() != null) {
            WindowManager wm = (WindowManager) AdManager.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);

            if (wm != null) return wm.getDefaultDisplay().getRotation();
        }

        return 0;
    }

    // Angle windows in degrees depend on the orientation mode, the display rotation and which way the screen faces.
    public final boolean isFacingUser(boolean primaryOnly) {
        // Orientations 0 and 2 test azimuth in the primary window and, unless primaryOnly, pitch
        // in the pitch window; 1 and 3 test pitch in the primary window and, unless primaryOnly,
        // azimuth in the secondary one.
        int rotation = getDisplayRotation();
        int orientation = this.orientation;
        int secondaryUpper = 250;
        int secondaryLower = 75;
        boolean facing = true;
        int primaryLower = 60;
        int primaryUpper = 265;

        if (orientation != 1 && orientation != 3) {
            if (orientation == 0 || orientation == 2) {
                int pitchUpper;
                int pitchLower;
                if (rotation != 0) {
                    if (rotation != 2) {
                        // Rotations 1 and 3 zero both windows, so only exactly 0 degrees passes.
                        primaryLower = 0;
                        primaryUpper = 0;
                        pitchUpper = 0;
                        pitchLower = 0;
                    } else {
                        // Negative Z raises the upper bound to 290, which isAngleInRange reads as
                        // at least 290 or at most 60; otherwise the window is 95 to 265.
                        if (accelZ < 0.0F) {
                            primaryUpper = 290;
                        } else {
                            primaryLower = 95;
                        }
                        pitchUpper = 250;
                        pitchLower = 75;
                    }
                } else {
                    if (accelZ < 0.0F) {
                        primaryUpper = 290;
                    } else {
                        primaryLower = 95;
                    }
                    // The rotation 0 pitch window, 110 to 285, spans 175, so it is taken as
                    // written.
                    pitchUpper = 285;
                    pitchLower = 110;
                }
                boolean inPrimaryRange = isAngleInRange(azimuth, primaryLower, primaryUpper);
                if (primaryOnly ? inPrimaryRange : inPrimaryRange && isAngleInRange(pitch, pitchLower, pitchUpper)) {
                    return facing;
                }
            }
        } else {
            if (rotation != 1) {
                if (rotation != 3) {
                    // Rotations 0 and 2 zero both windows here.
                    secondaryUpper = 0;
                    secondaryLower = 0;
                    primaryLower = 0;
                    primaryUpper = 0;
                } else {
                    // With negative Z, 60 to 310 is read as at least 310 or at most 60.
                    if (accelZ < 0.0F) {
                        primaryUpper = 310;
                    } else {
                        primaryLower = 95;
                    }
                }
            } else {
                if (accelZ < 0.0F) {
                    primaryUpper = 310;
                } else {
                    primaryLower = 95;
                }
                // The rotation 1 secondary window is 120 to 298; rotation 3 keeps 75 to 250.
                secondaryLower = 120;
                secondaryUpper = 298;
            }
            if (primaryOnly
                    ? isAngleInRange(pitch, primaryLower, primaryUpper)
                    : isAngleInRange(azimuth, secondaryLower, secondaryUpper) && isAngleInRange(pitch, primaryLower, primaryUpper)) {
                return facing;
            }
        }

        return false;
    }

    /**
     * Maps the averaged X and Y to an (x, y) pair ordered and signed by orientation. In
     * orientations 0 to 2 either flag gives the same swap, 3 treats the flags differently, and
     * others return {0, 0}. Example: orientation 2 with no flags, avgX 3 and avgY 8 gives {-8,
     * -3}.
     */
    public final double[] getAxisOffsets(boolean invertX, boolean invertY) {
        int orientation = this.orientation;
        double inclinationX = 0;
        double inclinationY;
        if (orientation == 0) {
            if (!invertX && !invertY) {
                inclinationX = avgY;
                inclinationY = avgX;
            } else {
                inclinationX = avgX;
                inclinationY = avgY;
            }
        } else {
            inclinationY = 0;
        }

        if (orientation == 1) {
            double y;
            if (!invertX && !invertY) {
                inclinationX = avgX;
                y = avgY;
            } else {
                inclinationX = avgY;
                y = avgX;
            }
            inclinationY = -y;
        }

        if (orientation == 2) {
            double y;
            if (!invertX && !invertY) {
                inclinationX = -avgY;
                y = avgX;
            } else {
                inclinationX = -avgX;
                y = avgY;
            }
            inclinationY = -y;
        }

        if (orientation == 3) {
            if (invertX) {
                inclinationX = -avgY;
                inclinationY = avgX;
            } else if (invertY) {
                inclinationX = avgY;
                inclinationY = -avgX;
            } else {
                inclinationX = -avgX;
                inclinationY = avgY;
            }
        }

        return new double[]{inclinationX, inclinationY};
    }

    /**
     * Clears the sums and the shared sampleCount, sets resetRequested so later checks count as
     * viewing, and restarts the idle timer; averages are rebuilt only while target is null.
     */
    public final void reset() {
        sumAbsX = 0;
        sumAbsY = 0;
        sumAbsZ = 0;
        sampleCount = 0;

        resetRequested = true;
        positionState = POSITION_RESET;
        lastChangeTime = lastSensorTime;
    }
}
