package app.anim;

/**
 * The joints of one stick-figure frame, used by its builder (StickAthleteKt.buildSkeleton, which
 * fills it in this order) and its readers (the figure's bounds in StickAthlete and its draw block,
 * FigureCanvasRenderer). Points are packed Offsets in figure units, y up being negative; near is
 * the limb facing the viewer, far the one behind. head is the head's angle in degrees, headNear the
 * point where the head meets the neck line (0.32 along it) and headCenter the head's centre (0.82
 * along it).
 */
public final class StickJoints {
    public final long hip;
    public final long neck;
    public final long headNear;
    public final long headCenter;
    public final long shoulderNear;
    public final long shoulderFar;
    public final long hipNear;
    public final long hipFar;
    public final long elbowNear;
    public final long handNear;
    public final long elbowFar;
    public final long handFar;
    public final long kneeNear;
    public final long ankleNear;
    public final long toeNear;
    public final long kneeFar;
    public final long ankleFar;
    public final long toeFar;
    public final float head;

    public StickJoints(long hip, long neck, long headNear, long headCenter, long shoulderNear, long shoulderFar,
            long hipNear, long hipFar, long elbowNear, long handNear, long elbowFar, long handFar, long kneeNear,
            long ankleNear, long toeNear, long kneeFar, long ankleFar, long toeFar, float head) {
        this.hip = hip;
        this.neck = neck;
        this.headNear = headNear;
        this.headCenter = headCenter;
        this.shoulderNear = shoulderNear;
        this.shoulderFar = shoulderFar;
        this.hipNear = hipNear;
        this.hipFar = hipFar;
        this.elbowNear = elbowNear;
        this.handNear = handNear;
        this.elbowFar = elbowFar;
        this.handFar = handFar;
        this.kneeNear = kneeNear;
        this.ankleNear = ankleNear;
        this.toeNear = toeNear;
        this.kneeFar = kneeFar;
        this.ankleFar = ankleFar;
        this.toeFar = toeFar;
        this.head = head;
    }
}
