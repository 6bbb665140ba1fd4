package id.lanmerio.whitelabel.data.entities

/**
 * The kajian page of Data; nothing reads its contents yet.
 */
class Paging
