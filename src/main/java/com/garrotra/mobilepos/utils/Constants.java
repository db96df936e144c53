/*
 * Gathers shared constants as static fields read by name: event and socket keys, flag names, menu
 * labels, payment result words, date-time patterns and one int.
 */
package com.garrotra.mobilepos.utils;

public class Constants {

    public static String NEW_ORDER = "new_order";
    /**
     * These values are camelCase, unlike the snake_case keys around them, so code comparing
     * against them must use this exact spelling.
     */
    public static String CREATE_ORDER_TOPIC = "createOrder";
    public static String UPDATE_TABLE = "updateTable";
    public static String ORDER_STATUS_UPDATE = "updateOrderStatus";
    public static String DELETE_ORDER = "deleteOrder";
    public static String IS_FROM_CREATE_ORDER = "isFromCreateOrder";
    public static String SOCKET_ORDER_UPDATE = "socket_order_update";
    public static String SOCKET_TABLE_UPDATE = "socket_table_update";
    public static String SOCKET_TOPIC = "socket_topic";
    public static String SOCKET_DATA = "socket_data";
    public static String SOCKET_BROADCAST_TOPIC = "socket_broadcast_topic";
    public static String IS_DELETE_DISPLAY_ON_SCREEN = "delete_item_visible";

    public static String IS_SOCKET_CONNECTED = "is_socket_connected";
    public static String IS_SOCKET_CONNECTED1 = "is_socket_connected1";

    public static String IS_SOCKET_ERROR_DIALOG = "is_socket_error_dialog";

    public static String ORDER_HISTORY = "order_history";
    public static String POSITION = "position";

    public static String SOCKET_UNLOCK_TABLE = "socket_unlock_table";

    /**
     * These labels hold spaces and capitals, so a String.equals match needs the same case and
     * spacing.
     */
    public static String CUSTOMER_MESSAGES = "Customer Messages";
    public static String TAKE_A_PAYMENT = "Take A Payment";
    public static String SETTINGS = "Settings";
    public static String REPORTS = "Reports";
    public static String RESERVATIONS = "Reservations";

    public static int CODE_REFRESH = 5;

    public static String SOCKET_CONNECTION_CHECK_ON_RESTART = "socket_connection_check_on_restart";
    public static String SOCKET_CONNECTION_UPDATE = "socket_connection_update";

    public static String HCC_POS80C = "HCC-POS80C";

    public static String TABLE_STATUS = "table_status";

    public static String IS_FROM_MERGE_ORDER = "is_from_merge_order";

    public static String EXTERNAL_CARD_READER_PAYMENT = "external_card_reader_payment";
    public static String EXTERNAL_MOTO_PAYMENT = "external_moto_payment";

    public static String MERGE_ORDER_DIALOG = "merge_order_dialog";
    /**
     * String.equals is case-sensitive, so "approved" would not match this value.
     */
    public static String APPROVED = "Approved";
    public static String DECLINED = "Declined";

    public static String DASHBOARD = "dashboard";
    public static String CURRENT_ORDERS = "current_orders";

    public static String PULL_DATA = "pull_data";

    /**
     * Date and time are split by a space, hours use the 24-hour clock, and there is no zone part.
     */
    public static String PHP_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * The time has no colons, and the unquoted Z reads or writes a numeric zone offset.
     */
    public static String PHP_DATE_TIME_FORMAT_ZULU_SHORT = "yyyy-MM-dd'T'HHmmssZ";
    /**
     * The quoted 'Z' is literal text, so no zone is read from it, and the six S letters cover six
     * fraction digits.
     */
    public static String PHP_DATE_TIME_FORMAT_ZULU = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'";


    public static String CHECK_DISCONNECT_SNACK_BAR = "check_disconnect_snack_bar";



}
