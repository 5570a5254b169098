@test_anspach_invoicenotification_flow
Feature: Unity Anspach invoice notification
  Scenario: Overdue invoices are notified
    Given path "/unity/invoice" has rows:
      | invoice | vendor | status  |
      | i1      | v1     | OVERDUE |
      | i2      | v2     | PAID    |
    And path "/unity/notification" has rows:
      | invoice |
    When curation "flow/invoice.xml" runs with "flow/invoiceNotification.drl"
    Then path "/unity/notification" has rows:
      | invoice | vendor |
      | i1      | v1     |
