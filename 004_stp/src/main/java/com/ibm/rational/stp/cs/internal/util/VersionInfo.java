package com.ibm.rational.stp.cs.internal.util;

import java.util.Arrays;

/**
 * Provides an encapsulation of a client or server version.
 */
public class VersionInfo implements Comparable {

    /**
     * Enumerates the levels of the version numbering scheme.
     */
    public static enum Level {
        /**
         * Major version
         */
        MAJOR(0),

        /**
         * Minor version
         */
        MINOR(1),

        /**
         * Fixpack version
         */
        FIXPACK(2),

        /**
         * Hotfix version
         */
        HOTFIX(3);

        /**
         * Constructor
         * @param segment Segment
         */
        private Level(int segment) { m_segment = segment; }

        /**
         * Index of this level's segment in the version string
         */
        private int m_segment;
    }

    /**
     * Constructor
     * @param rawVersion Raw version string
     */
    public VersionInfo(String rawVersion) { m_rawVersion = rawVersion; }

    /**
     * Returns the major version
     */
    public int major() { validate(m_rawVersion); return m_values[Level.MAJOR.m_segment]; }

    /**
     * Returns the minor version
     */
    public int minor() { validate(m_rawVersion); return m_values[Level.MINOR.m_segment]; }

    /**
     * Returns the fixpack version
     */
    public int fixpack() { validate(m_rawVersion); return m_values[Level.FIXPACK.m_segment]; }

    /**
     * Returns hotfix
     */
    public int hotfix() { validate(m_rawVersion); return m_values[Level.HOTFIX.m_segment]; }

    /**
     * Returns true if this version is less than rhs, comparing the levels
     * of the version numbering scheme up to and including the given level.
     * @param rhs RHS comparable object
     * @param level the last level to compare
     * @return Boolean
     */
    public boolean
    lessThan(VersionInfo rhs, Level level)
    {
        // Both sides parse lazily here, so an unparsed version is read as FIRST before any segment
        // is compared.
        validate(m_rawVersion);
        rhs.validate(rhs.m_rawVersion);

        for (int idx = 0; idx <= level.m_segment; ++idx) {
            if (m_values[idx] < rhs.m_values[idx]) {
                return true;
            } else if (m_values[idx] > rhs.m_values[idx]) {
                return false;
            }
        }
        return false;
    }

    /**
     * Returns true if this version is less than rhs for major, minor,
     * fixpack and hotfix levels of the version numbering scheme.
     * @param rhs RHS comparable object
     * @return Boolean
     */
    public boolean
    lessThan(VersionInfo rhs)
    {
        return lessThan(rhs, Level.HOTFIX);
    }

    /**
     * Compares this version to other version
     */
    public int compareTo(Object objectRhs)
    {
        // A non-VersionInfo argument throws ClassCastException rather than returning an order.
        VersionInfo rhs = (VersionInfo)objectRhs;
        validate(this.m_rawVersion);
        rhs.validate(rhs.m_rawVersion);
        for (int idx = 0; idx <= Level.HOTFIX.m_segment; ++idx) {
            if (this.m_values[idx] != rhs.m_values[idx]) {
                return this.m_values[idx] - rhs.m_values[idx];
            }
        }
        return 0;
    }

    /**
     * @see Object#equals(Object)
     */
    public boolean
    equals(Object rhs)
    {
        if (!(rhs instanceof VersionInfo)) {
            return false;
        }
        VersionInfo rhsVersion = (VersionInfo)rhs;
        validate(this.m_rawVersion);
        rhsVersion.validate(rhsVersion.m_rawVersion);
        for (int i = 0; i <= Level.HOTFIX.m_segment; ++i) {
            if (this.m_values[i] != rhsVersion.m_values[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the hashcode
     */
    public int
    hashCode()
    {
        validate(m_rawVersion);

        // Hashes the parsed values, so it stays consistent with equals for strings that parse
        // alike.
        return Arrays.hashCode(m_values);
    }

    /**
     * Returns stringified form
     */
    public String
    toString()
    {
        // Returns the raw string as given, even when it failed to parse and compares as FIRST.
        return m_rawVersion.toString();
    }

    /**
     * Validate raw version string. If it this string
     * is badly formed, it will set the validation to FIRST.
     * @param rawVersion the raw version string
    */
    private void
    validate(String rawVersion)
    {
        // Parsing happens once, on first use; after that m_values is fixed for this instance.
        if (m_values != null) {
            return;
        }
        // The limit of four keeps any text after the third dot in the last segment, so "7.1.2.0.5"
        // fails to parse and falls back to FIRST.
        String[] segments = rawVersion.split("[.]", Level.HOTFIX.m_segment + 1);
        // Fewer than four segments, such as "7.1", also falls back to FIRST.
        if (segments != null && segments.length > Level.HOTFIX.m_segment) {
            int[] values = new int[Level.HOTFIX.m_segment + 1];
            for (int idx = 0; idx <= Level.HOTFIX.m_segment;++idx) {
                try {
                    // Negative numbers such as "-1" parse and are kept.
                    values[idx] = Integer.parseInt(segments[idx]);
                } catch (RuntimeException e) {
                    // If one of the components isn't an int, punt to FIRST
                    validate(FIRST_RAW_VERSION);
                    return;
                }
            }
            // Assigned only after all four segments parse, so a failure part way through never
            // leaves a partial array.
            m_values = values;
        } else {
            // The recursive call parses FIRST_RAW_VERSION, which is well formed, so it ends after
            // one level.
            validate(FIRST_RAW_VERSION);
        }
    }

    private final String m_rawVersion;

    // Parsed components of the raw version. We expect the form to be "a.b.c.d"
    // and parse all four components.
    //
    private int[] m_values = null;

    private static final String FIRST_RAW_VERSION = "7.1.0.0";
    /**
     * Responses reporting a server version below this value mark the server as too old.
     */
    private static final String CURRENT_RAW_VERSION = "7.1.2.0";

    /**
     * Contains the first baseline release version (7.1)
     */
    public static final VersionInfo FIRST = new VersionInfo(FIRST_RAW_VERSION);
    
    /**
     * Contains the current release version.
     */
    public static final VersionInfo CURRENT = new VersionInfo(CURRENT_RAW_VERSION);

    public static void
    main(String[] args)
    {
        System.out.println("BASE_VERSION = " + FIRST_RAW_VERSION);
        System.out.println("CURRENT_VERSION = " + CURRENT_RAW_VERSION);
    }
}
