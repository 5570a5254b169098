@test_flow
Feature: GDM sales history view with no data
  Scenario: No rows give an empty view
    Given path "/gdm/product" has rows:
      | product |
    And path "/gdm/sales" has rows:
      | id |
    And path "/gdm/salesview" has rows:
      | id |
    When curation "flow/gdmSales.xml" runs with "flow/gdmSalesHistoryView.drl"
    Then path "/gdm/salesview" has rows:
      | id | name | qty |
