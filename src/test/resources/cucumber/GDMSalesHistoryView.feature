@test_flow
Feature: GDM sales history view
  Scenario: Each sale with its product's name
    Given path "/gdm/product" has rows:
      | product | name |
      | p1      | Bolt |
    And path "/gdm/sales" has rows:
      | id | product | qty |
      | 1  | p1      | 5   |
      | 2  | p1      | 7   |
    And path "/gdm/salesview" has rows:
      | id |
    When curation "flow/gdmSales.xml" runs with "flow/gdmSalesHistoryView.drl"
    Then path "/gdm/salesview" has rows:
      | id | name | qty |
      | 1  | Bolt | 5   |
      | 2  | Bolt | 7   |
