package unnamed;

/**
 * Marker kept by PurchasePrabayarFragment on API 26 and newer, where the prepaid-enabled check
 * (PrabayarEnabledCheck) is not started.
 */
public final class ModernSdkHelper {
}
