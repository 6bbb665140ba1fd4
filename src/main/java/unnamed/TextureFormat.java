package unnamed;

/**
 * The input format a GL renderer samples: the default external texture or YUV.
 */
public enum TextureFormat {
    DEFAULT,
    YUV
}
